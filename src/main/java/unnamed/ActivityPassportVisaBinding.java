/*
 * Holds typed references to the views of a passport and visa screen: a search bar with a no-data
 * state, eight category rows, a size list, a toolbar and text labels. The constructor stores each
 * child view in a public final field, so callers read views directly instead of looking them up by
 * id.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPassportVisaBinding extends ViewDataBinding {
    /**
     * Typed as FrameLayout although it shares the ll prefix of the LinearLayout rows, so code that
     * casts it must expect a FrameLayout.
     */
    public final FrameLayout llMain;
    public final EditText etSearch;
    public final ImageView ivSearch;
    public final ImageView ivSearchClose;
    /**
     * Each of the eight categories (common, custom, history, id card, other, passport, social,
     * visa) has an iv icon, an ll row and a bg layout; ivBackSize, ivSearch and ivSearchClose
     * belong to no category.
     */
    public final ImageView ivSocial;
    public final ImageView ivVisa;
    public final ImageView ivBackSize;
    public final ImageView ivCommon;
    public final ImageView ivCustom;
    public final ImageView ivHistory;
    public final ImageView ivIdCard;
    public final ImageView ivOther;
    public final ImageView ivPassport;
    public final LinearLayout llCommon;
    public final LinearLayout llCustom;
    public final LinearLayout llHistory;
    public final LinearLayout llIdCard;
    public final LinearLayout llOther;
    public final LinearLayout llPassport;
    public final LinearLayout llSearch;
    /**
     * Kept apart from llSearch so the empty-result state can be shown or hidden on its own.
     */
    public final LinearLayout llSearchNoData;
    public final LinearLayout bgCommon;
    public final LinearLayout bgCustom;
    public final LinearLayout bgHistory;
    public final LinearLayout bgIdCard;
    public final LinearLayout bgOther;
    public final LinearLayout bgPassport;
    public final LinearLayout bgSocial;
    public final LinearLayout bgVisa;
    public final LinearLayout llSocial;
    public final LinearLayout llVisa;
    public final RelativeLayout rlRoot;
    public final RecyclerView rvSizes;
    /**
     * A Toolbar despite its name.
     */
    public final Toolbar contentLayout;
    public final TextView tvUniversal;
    public final TextView tvTitle;
    public final TextView tvRecent;

    /**
     * Argument order differs from field order: llMain comes between llPassport and llSearch, and
     * the icons start with ivBackSize. Most arguments share a type, so a swapped argument still
     * compiles but binds the wrong view; callers must pass views in exactly this order.
     */
    public ActivityPassportVisaBinding(View view, EditText etSearch, ImageView ivBackSize, ImageView ivCommon, ImageView ivCustom, ImageView ivHistory, ImageView ivIdCard, ImageView ivOther, ImageView ivPassport, ImageView ivSearch, ImageView ivSearchClose, ImageView ivSocial, ImageView ivVisa, LinearLayout llCommon, LinearLayout llCustom, LinearLayout llHistory, LinearLayout llIdCard, LinearLayout llOther, LinearLayout llPassport, FrameLayout llMain, LinearLayout llSearch, LinearLayout llSearchNoData, LinearLayout bgCommon, LinearLayout bgCustom, LinearLayout bgHistory, LinearLayout bgIdCard, LinearLayout bgOther, LinearLayout bgPassport, LinearLayout bgSocial, LinearLayout bgVisa, LinearLayout llSocial, LinearLayout llVisa, RelativeLayout rlRoot, RecyclerView rvSizes, Toolbar contentLayout, TextView tvUniversal, TextView tvTitle, TextView tvRecent) {
        // Passes no binding component and zero local observable fields to ViewDataBinding, so this
        // binding tracks no observable data.
        super(null, view, 0);
        this.etSearch = etSearch;
        this.ivBackSize = ivBackSize;
        this.ivCommon = ivCommon;
        this.ivCustom = ivCustom;
        this.ivHistory = ivHistory;
        this.ivIdCard = ivIdCard;
        this.ivOther = ivOther;
        this.ivPassport = ivPassport;
        this.ivSearch = ivSearch;
        this.ivSearchClose = ivSearchClose;
        this.ivSocial = ivSocial;
        this.ivVisa = ivVisa;
        this.llCommon = llCommon;
        this.llCustom = llCustom;
        this.llHistory = llHistory;
        this.llIdCard = llIdCard;
        this.llOther = llOther;
        this.llPassport = llPassport;
        this.llMain = llMain;
        this.llSearch = llSearch;
        this.llSearchNoData = llSearchNoData;
        this.bgCommon = bgCommon;
        this.bgCustom = bgCustom;
        this.bgHistory = bgHistory;
        this.bgIdCard = bgIdCard;
        this.bgOther = bgOther;
        this.bgPassport = bgPassport;
        this.bgSocial = bgSocial;
        this.bgVisa = bgVisa;
        this.llSocial = llSocial;
        this.llVisa = llVisa;
        this.rlRoot = rlRoot;
        this.rvSizes = rvSizes;
        this.contentLayout = contentLayout;
        this.tvUniversal = tvUniversal;
        this.tvTitle = tvTitle;
        this.tvRecent = tvRecent;
    }
}
