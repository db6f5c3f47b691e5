package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for the promotion layout. It holds ten views plus the nested includedAction
 * binding, each stored once without a null check.
 */
public abstract class PromotionBaseBinding extends ViewDataBinding {

    public final ImageView frameAction;
    public final AcceptProgressBinding includedAction;
    public final ImageView imgBannerTop;
    public final TextView tvName;
    public final TextView guidelineTop50;
    public final TextView tvDiscount;
    public final TextView lblDiscount;
    public final TextView tvExpire;
    public final TextView tvExpireDate;
    public final TextView txtTermsApply;
    public final TextView lblTeams;
    /** The accept block (the layout_action include), as the promotion detail screen names it. */
    public final AcceptProgressBinding acceptBinding;
    /**
     * The text views under the names the screen-state handler uses. The generated binding passes
     * its views in the alphabetical order of their ids (btn_back, frame_action, img_banner_top,
     * lbl_discount, lbl_teams, tv_description, tv_discount, tv_expire, tv_expire_date, tv_name,
     * txt_terms_apply), so e.g. the tvName slot holds lbl_discount.
     */
    public final TextView title;
    public final TextView valueDiscount;
    public final TextView desDiscount;
    public final TextView dayDiscount;
    public final TextView dateExpired;
    public final TextView valueTerms;
    public final TextView labelTerms;
    public final TextView desDiscounts;

    /**
     * Subclasses pass arguments in this order, frameAction first and lblTeams last. Swapping two
     * TextView arguments still compiles but binds the wrong views.
     */
    public PromotionBaseBinding(DataBindingComponent component,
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
        // 0 means the base class tracks no observable local fields.
        super(component, root, 0);
        this.frameAction = frameAction;
        this.includedAction = includedAction;
        this.imgBannerTop = imgBannerTop;
        this.tvName = tvName;
        this.guidelineTop50 = guidelineTop50;
        this.tvDiscount = tvDiscount;
        this.lblDiscount = lblDiscount;
        this.tvExpire = tvExpire;
        this.tvExpireDate = tvExpireDate;
        this.txtTermsApply = txtTermsApply;
        this.lblTeams = lblTeams;
        this.acceptBinding = includedAction;
        this.title = txtTermsApply;
        this.valueDiscount = lblDiscount;
        this.desDiscount = tvName;
        this.dayDiscount = tvExpire;
        this.dateExpired = tvExpireDate;
        this.valueTerms = lblTeams;
        this.labelTerms = guidelineTop50;
        this.desDiscounts = tvDiscount;
    }

    /** In promotion_detail_fragment the frameAction slot holds btn_back. */
    public final ImageView getBtnBack() {
        return frameAction;
    }

    /** The apply-now button: the accept block. */
    public final AcceptProgressBinding getLayoutApplyNow() {
        return includedAction;
    }
}
