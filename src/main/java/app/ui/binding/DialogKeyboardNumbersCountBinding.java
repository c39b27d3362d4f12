/*
 * Holds the KeyboardView of a number keyboard layout, whose root is a FrameLayout. The root can be
 * created by inflate or supplied by the caller to bind. Either way bind resolves the keyboard by
 * ID and fails fast if it is missing. The returned object exposes the keyboard as a final field
 * and the frame through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretec.library.keyboard.KeyboardView;
import com.youqi.miaomiao.R;

public final class DialogKeyboardNumbersCountBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

  @NonNull
  public final KeyboardView keyboard;

   private DialogKeyboardNumbersCountBinding(@NonNull FrameLayout rootView,
       @NonNull KeyboardView keyboard) {
     this.rootView = rootView;
     this.keyboard = keyboard;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static DialogKeyboardNumbersCountBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogKeyboardNumbersCountBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Inflated without attaching so the holder can be built first. When attachToParent is true,
     // the following addView requires a non-null parent.
     View root = inflater.inflate(R.layout.dialog_keyboard_numbers_count, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static DialogKeyboardNumbersCountBinding bind(@NonNull View rootView) {
     int id;
     missingId: {
       // One required view: if keyboard_view is not found, control breaks out with id still set to
       // it, and the message names that resource.
       id = R.id.keyboard_view;
       KeyboardView keyboard = rootView.findViewById(id);
       if (keyboard == null) {
         break missingId;
       }

       // The supplied root must be a FrameLayout, or this cast throws.
       return new DialogKeyboardNumbersCountBinding((FrameLayout) rootView, keyboard);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
