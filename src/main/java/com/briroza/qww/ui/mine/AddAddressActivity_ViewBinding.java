/*
 * Assigns AddAddressActivity's title bar, six EditTexts and default Switch from views found by id,
 * and wires the save_tv view to the activity's no-argument onViewClicked through a debouncing
 * listener. The save view has no field on the activity, so it is kept in saveTvView for unbind.
 * unbind nulls the eight fields, detaches the save listener, and throws if it is called a second
 * time.
 */
package com.briroza.qww.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroza.qww.R;
import com.next.easytitlebar.view.EasyTitleBar;

/**
 * Also serves EditAddressActivity, which extends AddAddressActivity: ButterKnife falls back to the superclass binding.
 */
public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * The only reference to the save view; unbind needs it to remove the listener that captures
   * target.
   */
  private View saveTvView;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below must be present in source or the lookup throws, so any layout used by this
   * activity or its subclass must keep all of them.
   */
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.nameEd = Utils.findRequiredViewAsType(source, R.id.name_ed, "field 'nameEd'", EditText.class);
    target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phone_ed, "field 'phoneEd'", EditText.class);
    target.provinceEd = Utils.findRequiredViewAsType(source, R.id.province_ed, "field 'provinceEd'", EditText.class);
    target.cityEd = Utils.findRequiredViewAsType(source, R.id.city_ed, "field 'cityEd'", EditText.class);
    target.districtEd = Utils.findRequiredViewAsType(source, R.id.district_ed, "field 'districtEd'", EditText.class);
    target.detailEd = Utils.findRequiredViewAsType(source, R.id.detail_ed, "field 'detailEd'", EditText.class);
    // default_sw must be a Switch in the layout; otherwise the typed lookup throws at bind time.
    target.defaultSw = Utils.findRequiredViewAsType(source, R.id.default_sw, "field 'defaultSw'", Switch.class);
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'onViewClicked'");
    saveTvView = view;
    // The listener ignores the tapped view and calls onViewClicked(); debouncing means a fast
    // double tap sends one request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before any field, so a second call throws "Bindings already cleared."
    // instead of touching views that are no longer bound.
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.nameEd = null;
    target.phoneEd = null;
    target.provinceEd = null;
    target.cityEd = null;
    target.districtEd = null;
    target.detailEd = null;
    target.defaultSw = null;

    // Removing the listener drops its captured reference to target from the save view before the
    // holder is nulled.
    saveTvView.setOnClickListener(null);
    saveTvView = null;
  }
}
