/*
 * Binds the sign-up screen layout to typed view references. The inflate overloads build the tree
 * from the fragment_signup layout and pass its root to bind. Bind looks up fifteen child views by
 * ID in a fixed order and returns a binding only when all of them are found. The root is cast to
 * ConstraintLayout and exposed through getRoot. The fields are final and set once in the private
 * constructor, so a binding always refers to the views of one inflated tree.
 */
package com.beldetia.radio.mobile.app.radio_unisba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.radio_unisba.R;

public final class FragmentSignupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnEye;

  @NonNull
  public final LinearLayout btnFacebook;

  @NonNull
  public final LinearLayout btnGoogle;

  @NonNull
  public final TextView btnPhone;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView lblSignUp;

  @NonNull
  public final TextView lblSignUpWith;

  @NonNull
  public final TextView term;

  /**
   * Receives views that bind has already checked; it does no checks of its own.
   */
  private FragmentSignupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnEye,
      @NonNull LinearLayout btnFacebook, @NonNull LinearLayout btnGoogle, @NonNull TextView btnPhone,
      @NonNull TextView btnRegister, @NonNull Button btnSignUp, @NonNull TextView btnSkip,
      @NonNull EditText etEmail, @NonNull EditText etName, @NonNull EditText etPassword,
      @NonNull EditText etUsername, @NonNull ImageView imgLogo, @NonNull TextView lblSignUp,
      @NonNull TextView lblSignUpWith, @NonNull TextView term) {
    this.rootView = rootView;
    this.btnEye = btnEye;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnPhone = btnPhone;
    this.btnRegister = btnRegister;
    this.btnSignUp = btnSignUp;
    this.btnSkip = btnSkip;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.imgLogo = imgLogo;
    this.lblSignUp = lblSignUp;
    this.lblSignUpWith = lblSignUpWith;
    this.term = term;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no parent-derived layout params and is not attached, so the
   * caller must place it.
   */
  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. When it is true, the root is added with
    // addView after inflation, which dereferences parent, so a null parent is allowed only with
    // false.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the view that was not found. The lookups run in field order, so if both btnEye and
    // term are missing, only btnEye is reported.
    missingId: {
      id = R.id.btnEye;
      ImageView btnEye = rootView.findViewById(id);
      if (btnEye == null) {
        break missingId;
      }

      id = R.id.btnFacebook;
      LinearLayout btnFacebook = rootView.findViewById(id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnGoogle;
      LinearLayout btnGoogle = rootView.findViewById(id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btnPhone;
      TextView btnPhone = rootView.findViewById(id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      TextView btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      Button btnSignUp = rootView.findViewById(id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      TextView btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUsername;
      EditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.lblSignUp;
      TextView lblSignUp = rootView.findViewById(id);
      if (lblSignUp == null) {
        break missingId;
      }

      id = R.id.lblSignUpWith;
      TextView lblSignUpWith = rootView.findViewById(id);
      if (lblSignUpWith == null) {
        break missingId;
      }

      id = R.id.term;
      TextView term = rootView.findViewById(id);
      if (term == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type fails here
      // with ClassCastException rather than through the missing-ID path.
      return new FragmentSignupBinding((ConstraintLayout) rootView, btnEye, btnFacebook, btnGoogle,
          btnPhone, btnRegister, btnSignUp, btnSkip, etEmail, etName, etPassword, etUsername,
          imgLogo, lblSignUp, lblSignUpWith, term);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name, so a missing
    // etEmail is reported with a name ending in id/etEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
