/*
 * Binds the views of the privacy layout to typed fields. The inflate overloads build the view tree
 * from R.layout.privacy and pass its root to bind. bind looks up each of the six child views by ID
 * and builds the binding only when every one is found. A lookup that fails stops at the first
 * absent view and throws with that ID's resource name.
 */
package cn.selsalin.unit.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalin.unit.converter.R;

public final class PrivacyBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button agreementButton;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button ok;

  @NonNull
  public final Button privacyButton;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  private PrivacyBinding(@NonNull LinearLayout rootView, @NonNull Button agreementButton,
      @NonNull Button cancel, @NonNull Button ok, @NonNull Button privacyButton,
      @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.agreementButton = agreementButton;
    this.cancel = cancel;
    this.ok = ok;
    this.privacyButton = privacyButton;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied and nothing is attached. The caller must
    // add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards makes inflate return the layout's own root
    // rather than the parent. bind needs that root to find the children and to cast it.
    View root = inflater.inflate(R.layout.privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks to the single throw below. id still holds the ID that was just
    // tried, so the message names the first missing view. For example, if agreement_button and
    // cancel are found but ok is not, id is R.id.ok when the break runs.
    missingId: {
      id = R.id.agreement_button;
      Button agreementButton = ViewBindings.findChildViewById(rootView, id);
      if (agreementButton == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.privacy_button;
      Button privacyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views. A root that is not a
      // LinearLayout fails here with a ClassCastException.
      return new PrivacyBinding((LinearLayout) rootView, agreementButton, cancel, ok, privacyButton,
          textView2, textView3);
    }
    // Turns the numeric ID into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
