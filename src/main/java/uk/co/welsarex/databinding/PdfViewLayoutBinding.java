/*
 * Holds typed references to the views of the PDF reading screen, including the drawer, toolbar,
 * tabs, PDF view and progress frame. Two bindable variables feed the layout: a PdfActivity and a
 * PdfViewModel. Static factories inflate pdf_view_layout, or bind an existing view to it. Each
 * overload without a component argument fetches DataBindingUtil's default component and delegates
 * to the one that takes it. The abstract setters are implemented by PdfViewLayoutBindingImpl,
 * which decides how a new value reaches the views; the getters just return the stored fields.
 */
package uk.co.welsarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import uk.co.welsarex.R;
import uk.co.welsarex.view.ui.bookView.PdfActivity;
import uk.co.welsarex.viewmodels.bookView.PdfViewModel;

public abstract class PdfViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final ImageView contentSelector;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ViewPager drawerViewPager;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final PDFView pdfview;

  @NonNull
  public final View progressFrame;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Target of clicks on contentSelector; PdfViewLayoutBindingImpl reads it at click time.
   */
  @Bindable
  protected PdfActivity mPdfActivity;

  /**
   * Source of the text shown in bookTitle.
   */
  @Bindable
  protected PdfViewModel mPdfViewModel;

  /**
   * Every view reference is set once here from the subclass's resolved array and never changes, so
   * callers may cache these fields for the binding's lifetime.
   */
  protected PdfViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView bookTitle, ImageView contentSelector,
      CoordinatorLayout coordinatorLayout, DrawerLayout drawerLayout, ViewPager drawerViewPager,
      ProgressBar loadingProgress, NavigationView navView, PDFView pdfview, View progressFrame,
      TabLayout tabs, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bookTitle = bookTitle;
    this.contentSelector = contentSelector;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.drawerViewPager = drawerViewPager;
    this.loadingProgress = loadingProgress;
    this.navView = navView;
    this.pdfview = pdfview;
    this.progressFrame = progressFrame;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  /**
   * A null activity is accepted; clicks on contentSelector are then ignored.
   */
  public abstract void setPdfActivity(@Nullable PdfActivity pdfActivity);

  @Nullable
  public PdfActivity getPdfActivity() {
    return mPdfActivity;
  }

  /**
   * A null view model is accepted; the title then becomes null text.
   */
  public abstract void setPdfViewModel(@Nullable PdfViewModel pdfViewModel);

  @Nullable
  public PdfViewModel getPdfViewModel() {
    return mPdfViewModel;
  }

  @NonNull
  public static PdfViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the drawer layout is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.pdf_view_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PdfViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the pdf_view_layout id and the component to ViewDataBinding, which inflates the layout
    // and returns the matching binding.
    return ViewDataBinding.<PdfViewLayoutBinding>inflateInternal(inflater, R.layout.pdf_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PdfViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.pdf_view_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PdfViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the caller must attach getRoot() to a window or hierarchy
    // itself.
    return ViewDataBinding.<PdfViewLayoutBinding>inflateInternal(inflater, R.layout.pdf_view_layout, null, false, component);
  }

  public static PdfViewLayoutBinding bind(@NonNull View view) {
    // Used when the layout was inflated without this class and a binding is needed afterwards.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static PdfViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding to build; the result is cast to this abstract
    // type.
    return (PdfViewLayoutBinding)bind(component, view, R.layout.pdf_view_layout);
  }
}
