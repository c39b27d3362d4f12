/*
 * Data-binding implementation that pushes one Postcard's fields into an item layout. mapBindings
 * gathers the views into a nine-slot array. The constructor hands the typed ones to the
 * superclass, keeps two private ones, and calls invalidateAll to schedule a first pass.
 * setPostcard and invalidateAll set bits in mDirtyFlags under the object lock and request a
 * rebind. executeBindings then takes and clears the flags, reads the postcard's getters, and
 * writes the image, rating and four texts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.adapter.ImageBindings;

import com.dranorix.kittykeeping.data.model.Postcard;
import com.youqi.miaomiao.BR;
import com.youqi.miaomiao.R;

public class PostcardBindingImpl extends ItemRlvAlbumDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =null;
    @Nullable
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new android.util.SparseIntArray();
        // These two views have IDs but no bound expressions. They go to slots 7 and 8 of the
        // array, after the root (slot 0) and the tagged bound views (slots 1 to 6).
        VIEW_IDS.put(R.id.rl_img, 7);
        VIEW_IDS.put(R.id.tv_get_way, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;

    public PostcardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the size of the array mapBindings fills: seven bound slots plus the two mapped
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, VIEW_IDS));
    }

    private PostcardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RatingBar) bindings[3],
                (RelativeLayout) bindings[7], (TextView) bindings[5], (TextView) bindings[8],
                (TextView) bindings[2], (TextView) bindings[4]);
        this.image.setTag(null);
        // Slots 0 and 6 are kept privately here: the root RelativeLayout, and the text view that
        // receives getGetWay in executeBindings.
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate the view in the layout.
        this.mboundView0.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.ratingBar.setTag(null);
        this.primaryText.setTag(null);
        this.tertiaryText.setTag(null);
        this.dateText.setTag(null);
        // Associates the root view with this binding object.
        setRootTag(root);
        // Ensures the first executeBindings applies every value even if setPostcard is never
        // called.
        invalidateAll();
    }

    @Override
    public void setPostcard(@Nullable Postcard Postcard) {
        // The variable is written before the flag is raised, so a pass that sees the flag also
        // reads this value.
        this.mPostcard = Postcard;
        synchronized(this) {
            // Locked because executeBindings reads and clears the same flags under this lock.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property listeners that the postcard variable changed; the rebind
        // request then schedules executeBindings.
        notifyPropertyChanged(BR.postcard);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means values have not yet been written to the
            // views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // bit 0x1: postcard changed, bit 0x2: full invalidation
    private  long mDirtyFlags = -1L;
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the postcard variable is accepted. For any other ID nothing is stored and false is
        // returned.
        if (BR.postcard == variableId) {
            setPostcard((Postcard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared in one locked step, so a setPostcard arriving during
            // this pass raises a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidxDatabindingViewDataBindingSafeUnboxPostcardImg = null;
        java.lang.String postcardName = null;
        android.text.SpannableStringBuilder postcardShowShortDesc = null;
        int postcardLevel = 0;
        java.lang.String postcardGetWay = null;
        java.lang.String postcardDesc = null;
        com.dranorix.kittykeeping.data.model.Postcard Postcard = mPostcard;

        // 0x3 covers both bits. After setPostcard, flags are 0x1 and 0x1 & 0x3 = 1, so values are
        // read; after invalidateAll alone, 0x2 & 0x3 = 2, so they are read too.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null postcard the defaults stay: null image and texts, and rating 0.
                if (Postcard != null) {
                    androidxDatabindingViewDataBindingSafeUnboxPostcardImg = Postcard.getImg();
                    postcardName = Postcard.getName();
                    postcardShowShortDesc = Postcard.showShortDesc();
                    postcardLevel = Postcard.getLevel();
                    postcardGetWay = Postcard.getGetWay();
                    postcardDesc = Postcard.getDesc();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindings.loadImage(this.image, androidxDatabindingViewDataBindingSafeUnboxPostcardImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, postcardGetWay);
            // The integer level is passed as the rating value.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, postcardLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, postcardDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryText, postcardName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, postcardShowShortDesc);
        }
    }
}
