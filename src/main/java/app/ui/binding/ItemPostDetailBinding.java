/*
 * Data-bound row that shows one PostEntity. setPost stores the post and marks it dirty, then
 * executeBindings pushes the post's texts, visibilities and head photo into views declared in
 * MailboxItemBinding. A dirtyFlags bitmask, guarded by synchronizing on the binding, records what
 * changed between those calls: value 1 for a new post, value 2 for a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.adapter.ImageBindings;
import com.dranorix.kittykeeping.data.model.PostEntity;
import com.youqi.miaomiao.BR;
import com.youqi.miaomiao.R;

public class ItemPostDetailBinding extends MailboxItemBinding {

    // Root view of this binding.
    @NonNull
    private final RelativeLayout rootView;

    // Included layout variables for this binding at the layout tag.
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // Maps view ids to their index in the bindings array.
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 9 to 12 of the bindings array belong to these ids. The private constructor reads
        // those same indexes, so a number changed here must change there too.
        viewIdMap.put(R.id.cl_title, 9);
        viewIdMap.put(R.id.iv_img, 10);
        viewIdMap.put(R.id.tv_get, 11);
        viewIdMap.put(R.id.iv_line, 12);
    }
    // View Dirty Flag Variables
    private long dirtyFlags = -1L;

    public ItemPostDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, includedLayouts, viewIdMap));
    }

    // Setter for post
    @Override
    public void setPost(@Nullable PostEntity post) {
        this.mPost = post;
        synchronized (this) {
            // OR-ing keeps any pending invalidation value while adding the post bit. The lock
            // pairs with the snapshot in executeBindings.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.post);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces the flags with 2. Since executeBindings masks with 3,
            // either value alone triggers a full rebind.
            this.dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setPost arriving during
            // binding keeps its bit for the next pass.
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PostEntity localPost = this.mPost;
        int localShowDetail = 0;
        String localHeadPhoto = null;
        // Nonzero when value 1 or 2 was set. For example, after invalidateAll the flags are 2, and
        // 2 & 3 is 2, so all views are rewritten.
        long postChanged = localDirtyFlags & 3L;
        int localShowExpand;
        String localShowTime;
        int localShowNew;
        String localContent;
        String localAuthor;
        String localTitle;

        // With no post, every text becomes null and every visibility 0, which is View.VISIBLE, and
        // the head photo argument stays null.
        if (postChanged != 0L && localPost != null) {
            localShowDetail = localPost.showDetail();
            localTitle = localPost.getTitle();
            localShowExpand = localPost.showExpand();
            localHeadPhoto = localPost.getHeadPhoto();
            localShowTime = localPost.showTime();
            localShowNew = localPost.showNew();
            localContent = localPost.getContent();
            localAuthor = localPost.getAuthor();
        } else {
            localTitle = null;
            localShowTime = null;
            localAuthor = null;
            localContent = null;
            localShowExpand = 0;
            localShowNew = 0;
        }

        if (postChanged != 0L) {
            // Visibilities come straight from the post's show methods, so those are expected to be
            // View visibility constants. Texts map content to tvSender, author to tvSummary, time
            // to tvDate and title to tvCount.
            rlMailRow.setVisibility(localShowDetail);
            ivAvatar.setVisibility(localShowExpand);
            ImageBindings.loadImage(ivStar, localHeadPhoto);
            ivFlag.setVisibility(localShowNew);
            TextViewBindingAdapter.setText(tvSender, localContent);
            TextViewBindingAdapter.setText(tvSummary, localAuthor);
            TextViewBindingAdapter.setText(tvDate, localShowTime);
            TextViewBindingAdapter.setText(tvCount, localTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.post == variableId) {
            setPost((PostEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ItemPostDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[9]
                , (ImageView) bindings[2]
                , (ImageView) bindings[5]
                , (ImageView) bindings[10]
                , (ImageView) bindings[12]
                , (ImageView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[11]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
        );
        this.rlMailRow.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivStar.setTag(null);
        this.ivFlag.setTag(null);
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvSender.setTag(null);
        this.tvSummary.setTag(null);
        this.tvDate.setTag(null);
        this.tvCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the superclass gets 0 as the field count, so no
        // change notification ever triggers a rebind here.
        return false;
    }
}
