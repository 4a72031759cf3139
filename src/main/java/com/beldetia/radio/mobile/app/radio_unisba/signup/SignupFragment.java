/*
 * Collects name, username, email and password from the form and sends them to
 * AccountsService.register. A successful answer with a body is stored through
 * AuthenticationUtils.saveSession before the screen pops off the back stack. A failing status
 * shows its HTTP code in a toast, and a transport failure shows the network message. The view
 * binding lives from onCreateView to onDestroyView, and Skip closes the screen without a request.
 */
package com.beldetia.radio.mobile.app.radio_unisba.signup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.beldetia.radio.mobile.app.radio_unisba.BaseFragment;
import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.account.Session;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.services.AccountsService;
import com.beldetia.radio.mobile.app.radio_unisba.databinding.FragmentSignupBinding;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers an account through the API and stores the session it answers; the screen then closes
 * and the drawer follows the new session.
 */
public class SignupFragment extends BaseFragment {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private FragmentSignupBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSignupBinding.inflate(inflater, container, false);

        // Sign-in through other services is not part of this app, so those entries are hidden.
        binding.lblSignUpWith.setVisibility(View.GONE);
        binding.btnFacebook.setVisibility(View.GONE);
        binding.btnGoogle.setVisibility(View.GONE);
        binding.btnPhone.setVisibility(View.GONE);

        // register reads the binding, so it runs only from a click on a live view.
        binding.btnSignUp.setOnClickListener(v -> register());
        // Skip pops the screen without sending anything.
        binding.btnSkip.setOnClickListener(v -> close());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the destroyed view is not held.
        binding = null;
    }

    private void register() {
        // Name, username and email are trimmed; the password is sent exactly as typed, spaces
        // included.
        String name = binding.etName.getText().toString().trim();
        String username = binding.etUsername.getText().toString().trim();
        String email = binding.etEmail.getText().toString().trim();
        String password = binding.etPassword.getText().toString();

        // The application context outlives this fragment, so the callbacks can still toast and
        // save after the screen is gone.
        Context context = requireContext().getApplicationContext();

        // Fields are sent with no local checks, so empty strings reach the server as they are.
        Map<String, String> body = new HashMap<>();
        body.put("name", name);
        body.put("username", username);
        body.put("email", email);
        body.put("password", password);

        ServiceGenerator.createServiceWithAuth(AccountsService.class, context)
                .register(body)
                .enqueue(new Callback<Session>() {
                    @Override
                    public void onResponse(Call<Session> call, Response<Session> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // The session is saved first, and only then is the screen closed.
                            AuthenticationUtils.saveSession(context, response.body());
                            close();
                        } else {
                            // For example, a 400 answer shows "Sign up failed (400)".
                            Toast.makeText(context, "Sign up failed (" + response.code() + ")", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Session> call, Throwable t) {
                        Toast.makeText(context, context.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Goes back to the screen that opened this one.
     */
    private void close() {
        FragmentManager fragmentManager = getFragmentManager();
        // Popping needs an attached manager. After the state is saved, popBackStack would throw
        // IllegalStateException, so the screen stays open instead.
        if (fragmentManager != null && !fragmentManager.isStateSaved()) {
            fragmentManager.popBackStack();
        }
    }

    @Override
    public String getFragmentTitle(Context context) {
        return "Sign Up";
    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public void deleteSelected(int position) {

    }
}
