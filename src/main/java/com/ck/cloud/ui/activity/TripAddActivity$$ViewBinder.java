/*
 * Connects TripAddActivity's eight view fields to the views of a layout and clears them again
 * later. bind finds each view in source by its resource id, casts it to the field's type and
 * assigns it straight onto the activity. It then returns an InnerUnbinder holding that activity,
 * and calling unbind on it nulls the same eight fields. bind needs the layout to be in place
 * already, and unbind may run only once.
 */
package com.ck.cloud.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ck.cloud.R;
import com.ck.cloud.view.LoadingView;

public class TripAddActivity$$ViewBinder<T extends TripAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass binder can supply its own InnerUnbinder subclass
    // that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, quoting the field name, when the id is absent from source, and
    // castView fails the same way if the view is not of the field's type. Fields are assigned
    // directly, so they must stay non-private and in this package.
    view = finder.findRequiredView(source, R.id.trip_optTimeLayout, "field 'trip_optTimeLayout'");
    target.trip_optTimeLayout = (LinearLayout) finder.castView(view, R.id.trip_optTimeLayout, "field 'trip_optTimeLayout'");
    view = finder.findRequiredView(source, R.id.licenseNumberText, "field 'licenseNumberText'");
    target.licenseNumberText = (TextView) finder.castView(view, R.id.licenseNumberText, "field 'licenseNumberText'");
    view = finder.findRequiredView(source, R.id.driverText, "field 'driverText'");
    target.driverText = (TextView) finder.castView(view, R.id.driverText, "field 'driverText'");
    view = finder.findRequiredView(source, R.id.startTimeText, "field 'startTimeText'");
    target.startTimeText = (TextView) finder.castView(view, R.id.startTimeText, "field 'startTimeText'");
    view = finder.findRequiredView(source, R.id.startAddrText, "field 'startAddrText'");
    target.startAddrText = (TextView) finder.castView(view, R.id.startAddrText, "field 'startAddrText'");
    view = finder.findRequiredView(source, R.id.endAddrEdt, "field 'endAddrEdt'");
    target.endAddrEdt = (EditText) finder.castView(view, R.id.endAddrEdt, "field 'endAddrEdt'");
    view = finder.findRequiredView(source, R.id.trip_submit, "field 'trip_submit'");
    target.trip_submit = (Button) finder.castView(view, R.id.trip_submit, "field 'trip_submit'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = (LoadingView) finder.castView(view, R.id.loadingView, "field 'loadingView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TripAddActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is nulled after the first unbind, so a second call
      // throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind sets; a field added there needs a matching null here.
     */
    protected void unbind(T target) {
      target.trip_optTimeLayout = null;
      target.licenseNumberText = null;
      target.driverText = null;
      target.startTimeText = null;
      target.startAddrText = null;
      target.endAddrEdt = null;
      target.trip_submit = null;
      target.loadingView = null;
    }
  }
}
