/*
 * Declares an empty class with no fields or methods.
 */
package com.beldetia.radio.mobile.app.radio_unisba.home.curation.video.holder;

public class CurationVideoSizedHolder {

}
