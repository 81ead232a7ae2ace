/*
 * Maps a layout resource id to a new binding object for a view tree that is already inflated.
 * getDataBinder switches on the id and calls the matching binding constructor with the given
 * component and root view. That constructor finds, casts and tags the views straight away, so each
 * root should pass through here once.
 */
package android.databinding;

import android.view.View;

import com.solnera.taoke.taoke.ActivitySearchBinding;
import com.solnera.taoke.taoke.ActivitySpreadBinding;
import com.solnera.taoke.taoke.CommonTitleBinding;
import com.solnera.taoke.taoke.CoolRefreshBinding;
import com.solnera.taoke.taoke.DiscountSalesPriceBinding;
import com.solnera.taoke.taoke.GoodsDetailBinding;
import com.solnera.taoke.taoke.GoodsItemBinding;
import com.solnera.taoke.taoke.HomeBinding;
import com.solnera.taoke.taoke.ListDialogBinding;
import com.solnera.taoke.taoke.MainBinding;
import com.solnera.taoke.taoke.MineBinding;
import com.solnera.taoke.taoke.RechargeBinding;
import com.solnera.taoke.taoke.RechargeCenterBinding;
import com.solnera.taoke.taoke.RecyclerViewBinding;
import com.solnera.taoke.taoke.RegisterBinding;
import com.solnera.taoke.taoke.RegisterPageBinding;
import com.solnera.taoke.taoke.SlidingTabBinding;
import com.solnera.taoke.taoke.TextBinding;
import com.solnera.taoke.taoke.TitleMainBinding;
import com.solnera.taoke.taoke.TitleTypeBinding;
import com.solnera.taoke.taoke.UserHeadBinding;
import com.solnera.taoke.taoke.WebViewBinding;

import io.dcloud.H5CEA9A4A.R;

/**
 * Which binding class belongs to which layout: the app's part of data binding, the table the data
 * binding compiler would have generated. DataBindingUtil asks it for the binding of each layout it
 * lays out or inflates, and of each included layout.
 */
class DataBinderMapper {

    /**
     * view must be the root of the layout that layoutId names, because the chosen constructor
     * walks that tree and casts what it finds. A root from another layout can make those casts
     * throw.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.fragment_mine builds a MineBinding. While that constructor maps its
        // title_main include, the include comes back through here as R.layout.title_main and gets
        // its own TitleMainBinding.
        switch (layoutId) {
            case R.layout.activity_four_type:
                return new SlidingTabBinding(bindingComponent, view);
            case R.layout.activity_goods_info:
                return new GoodsDetailBinding(bindingComponent, view);
            case R.layout.activity_home:
                return new MainBinding(bindingComponent, view);
            case R.layout.activity_login:
                return new RegisterBinding(bindingComponent, view);
            case R.layout.activity_recharge:
                return new RechargeBinding(bindingComponent, view);
            case R.layout.activity_recharge_center:
                return new RechargeCenterBinding(bindingComponent, view);
            case R.layout.activity_recyclerview:
                return new RecyclerViewBinding(bindingComponent, view);
            case R.layout.activity_register:
                return new RegisterPageBinding(bindingComponent, view);
            case R.layout.activity_search:
                return new ActivitySearchBinding(bindingComponent, view);
            case R.layout.activity_spread:
                return new ActivitySpreadBinding(bindingComponent, view);
            case R.layout.activity_web:
                return new WebViewBinding(bindingComponent, view);
            case R.layout.common_title:
                return new CommonTitleBinding(bindingComponent, view);
            case R.layout.fragment_goods:
                return new CoolRefreshBinding(bindingComponent, view);
            case R.layout.fragment_home:
                return new HomeBinding(bindingComponent, view);
            case R.layout.fragment_mine:
                return new MineBinding(bindingComponent, view);
            case R.layout.fragment_type_title:
                return new DiscountSalesPriceBinding(bindingComponent, view);
            case R.layout.grid_item_main:
                return new GoodsItemBinding(bindingComponent, view);
            case R.layout.library_list_item_18:
                return new UserHeadBinding(bindingComponent, view);
            case R.layout.list_item_92:
                return new ListDialogBinding(bindingComponent, view);
            case R.layout.list_item_93:
                return new TextBinding(bindingComponent, view);
            // This layout and list_item_93 both map to TextBinding, so the view ids that class
            // looks up must exist in both layouts.
            case R.layout.recy_item_history:
                return new TextBinding(bindingComponent, view);
            case R.layout.title_main:
                return new TitleMainBinding(bindingComponent, view);
            case R.layout.title_type:
                return new TitleTypeBinding(bindingComponent, view);
        }
        // No case matched. The layout has no binding class here, and the caller gets null rather
        // than an exception.
        return null;
    }
}
