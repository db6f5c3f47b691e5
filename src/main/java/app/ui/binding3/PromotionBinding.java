/*
 * A variable-free binding for the promotion detail layout. Its constructor forwards its views to
 * PromotionBaseBinding, which also stores them under screen-side names. This class adds the
 * id-to-slot map and a dirty flag that invalidateAll raises and executeBindings clears without
 * writing to any view.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import app.resources2.ResourceIds;

public final class PromotionBinding extends PromotionBaseBinding {

    /**
     * Twelve ids mapped to slots 1 to 12: frame_action takes slot 1 and btn_back takes slot 12.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.frame_action, 1);
        sViewsWithIds.put(ResourceIds.img_banner_top, 2);
        sViewsWithIds.put(ResourceIds.tv_name, 3);
        sViewsWithIds.put(ResourceIds.guideline_top_50, 4);
        sViewsWithIds.put(ResourceIds.tv_discount, 5);
        sViewsWithIds.put(ResourceIds.lbl_discount, 6);
        sViewsWithIds.put(ResourceIds.tv_expire, 7);
        sViewsWithIds.put(ResourceIds.tv_expire_date, 8);
        sViewsWithIds.put(ResourceIds.txt_terms_apply, 9);
        sViewsWithIds.put(ResourceIds.lbl_teams, 10);
        sViewsWithIds.put(ResourceIds.tv_description, 11);
        sViewsWithIds.put(ResourceIds.btn_back, 12);
    }

    /**
     * The constructor does not set it, so it starts at 0 and hasPendingBindings returns false
     * until invalidateAll runs.
     */
    public long dirtyFlags;

    public PromotionBinding(DataBindingComponent component,
                            View root,
                            ImageView frameAction,
                            AcceptProgressBinding includedAction,
                            ImageView imgBannerTop,
                            TextView tvName,
                            TextView guidelineTop50,
                            TextView tvDiscount,
                            TextView lblDiscount,
                            TextView tvExpire,
                            TextView tvExpireDate,
                            TextView txtTermsApply,
                            TextView lblTeams) {
        // The order must match the base constructor's parameter order, because the base also
        // aliases these same references under its screen-side names, such as title for
        // txtTermsApply.
        super(component, root, frameAction, includedAction, imgBannerTop, tvName, guidelineTop50,
                tvDiscount, lblDiscount, tvExpire, tvExpireDate, txtTermsApply, lblTeams);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the 1 written by invalidateAll.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object binder, int field) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are declared, so every set request is refused.
        return false;
    }
}
