/*
 * Connects BookPayActivity's annotated fields to views found under a root view and routes clicks
 * on three views to the activity's onClick, then undoes all of it in unbind. The one-argument
 * constructor uses the window's decor view as the root. Each lookup goes through
 * Utils.findRequiredView or findRequiredViewAsType, which name the field or method in their error
 * text. The three click views are kept in fields so unbind can remove their listeners.
 */
package com.obdania.renttoy.com.home.picturebook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class BookPayActivity_ViewBinding implements Unbinder {
    private BookPayActivity target;

    /**
     * The views wired to onClick are held here so unbind can detach their listeners.
     */
    private View view2131624065;
    private View view2131624598;
    private View view2131624135;

    @UiThread
    public BookPayActivity_ViewBinding(BookPayActivity target) {
        // Searches the whole window, so the layout must already be set; BookPayActivity.initView
        // calls setContentView before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BookPayActivity_ViewBinding(final BookPayActivity target, View source) {
        this.target = target;

        View view;
        target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
        target.acceptPersonNameText = Utils.findRequiredViewAsType(source, R.id.accept_person_text, "field 'acceptPersonNameText'", TextView.class);
        target.telephoneEdit = Utils.findRequiredViewAsType(source, R.id.telephone_edit, "field 'telephoneEdit'", EditText.class);
        target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", TextView.class);
        target.toyInfoLine = Utils.findRequiredViewAsType(source, R.id.toy_info_line, "field 'toyInfoLine'", LinearLayout.class);
        target.multiBookListView = Utils.findRequiredViewAsType(source, R.id.multi_book_listview, "field 'multiBookListView'", ListView.class);
        target.deliverPriceText = Utils.findRequiredViewAsType(source, R.id.deliver_price_text, "field 'deliverPriceText'", TextView.class);
        target.borrowCardNameText = Utils.findRequiredViewAsType(source, R.id.borrow_card_name_text, "field 'borrowCardNameText'", TextView.class);
        target.walletMoneyText = Utils.findRequiredViewAsType(source, R.id.left_money_text, "field 'walletMoneyText'", TextView.class);
        target.walletMoneySwitch = Utils.findRequiredViewAsType(source, R.id.left_money_switch, "field 'walletMoneySwitch'", Switch.class);
        target.toyRemarkEdit = Utils.findRequiredViewAsType(source, R.id.remark_edit, "field 'toyRemarkEdit'", EditText.class);
        target.leftPayMoneyText = Utils.findRequiredViewAsType(source, R.id.left_paymoney_text, "field 'leftPayMoneyText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.address_rela, "method 'onClick'");
        view2131624065 = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick; all
        // three views call the same onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_pay_text, "method 'onClick'");
        view2131624598 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.borrow_card_line, "method 'onClick'");
        view2131624135 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BookPayActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the view fields so the activity no longer holds them after unbinding.
        target.titleNameText = null;
        target.acceptPersonNameText = null;
        target.telephoneEdit = null;
        target.addressText = null;
        target.toyInfoLine = null;
        target.multiBookListView = null;
        target.deliverPriceText = null;
        target.borrowCardNameText = null;
        target.walletMoneyText = null;
        target.walletMoneySwitch = null;
        target.toyRemarkEdit = null;
        target.leftPayMoneyText = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // back into the activity.
        view2131624065.setOnClickListener(null);
        view2131624065 = null;
        view2131624598.setOnClickListener(null);
        view2131624598 = null;
        view2131624135.setOnClickListener(null);
        view2131624135 = null;
    }
}
