/*
 * Exposes the views of the fragment_quick_params layout as public final fields: fourteen EditText
 * fields, three ImageView fields and three LinearLayout groups, each with three TextView fields.
 * It also holds the QuickParamsFragment and QuickParamsViewModel variables. inflate builds the
 * view tree and bind wraps an existing one, and both return a subclass instance. After that,
 * setPage and setViewModel hand the variables to it, and the getters read them back.
 */
package com.ralvenex.liandianqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvenex.liandianqi.R;
import com.ralvenex.liandianqi.module.main.home.QuickParamsFragment;
import com.ralvenex.liandianqi.module.main.home.QuickParamsViewModel;

public abstract class FragmentQuickParamsBinding extends ViewDataBinding {
  /**
   * The et fields are declared in string order of their names, not numeric order, so et10 to et14
   * sit between et1 and et2.
   */
  @NonNull
  public final EditText et1;

  @NonNull
  public final EditText et10;

  @NonNull
  public final EditText et11;

  @NonNull
  public final EditText et12;

  @NonNull
  public final EditText et13;

  @NonNull
  public final EditText et14;

  @NonNull
  public final EditText et2;

  @NonNull
  public final EditText et3;

  @NonNull
  public final EditText et4;

  @NonNull
  public final EditText et5;

  @NonNull
  public final EditText et6;

  @NonNull
  public final EditText et7;

  @NonNull
  public final EditText et8;

  @NonNull
  public final EditText et9;

  /**
   * iv0 to iv2 and set0 to set2 share the digits 0 to 2, and the constructor receives each trio in
   * that order.
   */
  @NonNull
  public final ImageView iv0;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  /**
   * Each setN LinearLayout is paired with the three TextView fields setNTab0 to setNTab2 that
   * follow it, making three groups with identical shapes.
   */
  @NonNull
  public final LinearLayout set0;

  @NonNull
  public final TextView set0Tab0;

  @NonNull
  public final TextView set0Tab1;

  @NonNull
  public final TextView set0Tab2;

  @NonNull
  public final LinearLayout set1;

  @NonNull
  public final TextView set1Tab0;

  @NonNull
  public final TextView set1Tab1;

  @NonNull
  public final TextView set1Tab2;

  @NonNull
  public final LinearLayout set2;

  @NonNull
  public final TextView set2Tab0;

  @NonNull
  public final TextView set2Tab1;

  @NonNull
  public final TextView set2Tab2;

  /**
   * This stays null until setPage runs. getPage returns it directly, so callers must handle null
   * before the page is set.
   */
  @Bindable
  protected QuickParamsFragment mPage;

  @Bindable
  protected QuickParamsViewModel mViewModel;

  /**
   * The parameters are positional and follow the same string order as the fields. In the list, et1
   * is followed by et10, et11, et12, et13 and et14, and et2 comes only after those. The iv and set
   * groups come after all the et views. Swapping two arguments of the same type compiles without
   * error but wires the wrong view to a field.
   */
  public FragmentQuickParamsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText et1, EditText et10, EditText et11, EditText et12,
      EditText et13, EditText et14, EditText et2, EditText et3, EditText et4, EditText et5,
      EditText et6, EditText et7, EditText et8, EditText et9, ImageView iv0, ImageView iv1,
      ImageView iv2, LinearLayout set0, TextView set0Tab0, TextView set0Tab1, TextView set0Tab2,
      LinearLayout set1, TextView set1Tab0, TextView set1Tab1, TextView set1Tab2, LinearLayout set2,
      TextView set2Tab0, TextView set2Tab1, TextView set2Tab2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et1 = et1;
    this.et10 = et10;
    this.et11 = et11;
    this.et12 = et12;
    this.et13 = et13;
    this.et14 = et14;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.et5 = et5;
    this.et6 = et6;
    this.et7 = et7;
    this.et8 = et8;
    this.et9 = et9;
    this.iv0 = iv0;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.set0 = set0;
    this.set0Tab0 = set0Tab0;
    this.set0Tab1 = set0Tab1;
    this.set0Tab2 = set0Tab2;
    this.set1 = set1;
    this.set1Tab0 = set1Tab0;
    this.set1Tab1 = set1Tab1;
    this.set1Tab2 = set1Tab2;
    this.set2 = set2;
    this.set2Tab0 = set2Tab0;
    this.set2Tab1 = set2Tab1;
    this.set2Tab2 = set2Tab2;
  }

  /**
   * This method is abstract, so the instance returned by inflate or bind provides the storage and
   * any rebinding. Passing null clears the page.
   */
  public abstract void setPage(@Nullable QuickParamsFragment page);

  @Nullable
  public QuickParamsFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable QuickParamsViewModel viewModel);

  @Nullable
  public QuickParamsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component and inflates with no parent, so the caller has to attach the
   * returned root view.
   */
  @NonNull
  public static FragmentQuickParamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQuickParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuickParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot set to true adds the inflated tree under root. The binding
    // still refers to the layout's own root view.
    return ViewDataBinding.<FragmentQuickParamsBinding>inflateInternal(inflater, R.layout.fragment_quick_params, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentQuickParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQuickParamsBinding>inflateInternal(inflater, R.layout.fragment_quick_params, null, false, component);
  }

  /**
   * The view passed in should come from fragment_quick_params, and the library result is cast to
   * this type.
   */
  public static FragmentQuickParamsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuickParamsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQuickParamsBinding)bind(component, view, R.layout.fragment_quick_params);
  }
}
