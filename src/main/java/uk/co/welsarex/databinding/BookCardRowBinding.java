/*
 * Binding type for the book_card_row layout, exposing its views as public final fields and four
 * bindable variables: a BookCardViewModel, BookItemDetails, a BookState and a ProgressBar. Each
 * variable has a protected field, a public getter that returns it, and an abstract setter left to
 * the concrete binding, which decides how values reach the views. The views are fixed at
 * construction from the inflated tree, while the variables stay null until set. The inflate and
 * bind methods create or attach the binding by layout id through ViewDataBinding. The overloads
 * without a component supply DataBindingUtil's default one.
 */
package uk.co.welsarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.welsarex.R;
import uk.co.welsarex.models.BookItemDetails;
import uk.co.welsarex.models.bookStates.BookState;
import uk.co.welsarex.view.animations.ExpandableTextView;
import uk.co.welsarex.viewmodels.BookCardViewModel;

@SuppressWarnings("unchecked")
public abstract class BookCardRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout attributes;

  @NonNull
  public final TextView authorsText;

  @NonNull
  public final ImageButton bookDownload;

  @NonNull
  public final ImageButton bookProgress;

  @NonNull
  public final ImageButton bookStop;

  @NonNull
  public final ImageButton bookStopLocal;

  @NonNull
  public final LinearLayout bookToolbarBottom;

  @NonNull
  public final ImageButton bookTrash;

  @NonNull
  public final ImageButton bookUpdate;

  @NonNull
  public final ImageButton bookWrite;

  @NonNull
  public final ImageButton bookWriteDisabled;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout descriptionBox;

  /**
   * Typed as the app's ExpandableTextView rather than TextView, so callers get that type without a
   * cast.
   */
  @NonNull
  public final ExpandableTextView descriptionText;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final RelativeLayout details;

  @NonNull
  public final LinearLayout downloadFrame;

  @NonNull
  public final ProgressBar downloadingBar;

  @NonNull
  public final TextView expandCollapseButton;

  @NonNull
  public final TextView expiration;

  @NonNull
  public final LinearLayout expirationBox;

  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final TextView format;

  /**
   * A plain View, the only field here not narrowed to a widget type.
   */
  @NonNull
  public final View horizontalBar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar imageProgressBar;

  @NonNull
  public final TextView isbnText;

  @NonNull
  public final FrameLayout myContainer;

  @NonNull
  public final ProgressBar progressCircle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout upperLayout;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final LinearLayout wholeLayout;

  /**
   * Null until setBookCardViewModel is called; the getter returns it as is.
   */
  @Bindable
  protected BookCardViewModel mBookCardViewModel;

  /**
   * Holds the details passed to setBookItemDetails; like the other variables it may be null.
   */
  @Bindable
  protected BookItemDetails mBookItemDetails;

  /**
   * Set through setBookState and null until then.
   */
  @Bindable
  protected BookState mBookState;

  /**
   * A ProgressBar passed in as a data variable, distinct from the downloadingBar, imageProgressBar
   * and progressCircle views that belong to this layout.
   */
  @Bindable
  protected ProgressBar mProgressBarVariable;

  /**
   * Views arrive in alphabetical order of their field names, so a subclass must pass them in
   * exactly that order; swapping two views of one type, such as expiration and expirationDate,
   * would still compile but wire the wrong widgets.
   */
  protected BookCardRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout attributes, TextView authorsText, ImageButton bookDownload,
      ImageButton bookProgress, ImageButton bookStop, ImageButton bookStopLocal,
      LinearLayout bookToolbarBottom, ImageButton bookTrash, ImageButton bookUpdate,
      ImageButton bookWrite, ImageButton bookWriteDisabled, RelativeLayout bottomLayout,
      CardView card, LinearLayout descriptionBox, ExpandableTextView descriptionText,
      TextView descriptionTitle, RelativeLayout details, LinearLayout downloadFrame,
      ProgressBar downloadingBar, TextView expandCollapseButton, TextView expiration,
      LinearLayout expirationBox, TextView expirationDate, TextView format, View horizontalBar,
      ImageView image, ProgressBar imageProgressBar, TextView isbnText, FrameLayout myContainer,
      ProgressBar progressCircle, TextView titleText, LinearLayout upperLayout,
      TextView versionText, LinearLayout wholeLayout) {
    // Component, root and local field count go to ViewDataBinding; the remaining arguments are
    // only stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.attributes = attributes;
    this.authorsText = authorsText;
    this.bookDownload = bookDownload;
    this.bookProgress = bookProgress;
    this.bookStop = bookStop;
    this.bookStopLocal = bookStopLocal;
    this.bookToolbarBottom = bookToolbarBottom;
    this.bookTrash = bookTrash;
    this.bookUpdate = bookUpdate;
    this.bookWrite = bookWrite;
    this.bookWriteDisabled = bookWriteDisabled;
    this.bottomLayout = bottomLayout;
    this.card = card;
    this.descriptionBox = descriptionBox;
    this.descriptionText = descriptionText;
    this.descriptionTitle = descriptionTitle;
    this.details = details;
    this.downloadFrame = downloadFrame;
    this.downloadingBar = downloadingBar;
    this.expandCollapseButton = expandCollapseButton;
    this.expiration = expiration;
    this.expirationBox = expirationBox;
    this.expirationDate = expirationDate;
    this.format = format;
    this.horizontalBar = horizontalBar;
    this.image = image;
    this.imageProgressBar = imageProgressBar;
    this.isbnText = isbnText;
    this.myContainer = myContainer;
    this.progressCircle = progressCircle;
    this.titleText = titleText;
    this.upperLayout = upperLayout;
    this.versionText = versionText;
    this.wholeLayout = wholeLayout;
  }

  /**
   * Abstract, like the other three setters, so the implementing binding decides how the value
   * reaches the views.
   */
  public abstract void setBookCardViewModel(@Nullable BookCardViewModel bookCardViewModel);

  @Nullable
  public BookCardViewModel getBookCardViewModel() {
    return mBookCardViewModel;
  }

  public abstract void setBookItemDetails(@Nullable BookItemDetails bookItemDetails);

  @Nullable
  public BookItemDetails getBookItemDetails() {
    return mBookItemDetails;
  }

  public abstract void setBookState(@Nullable BookState bookState);

  @Nullable
  public BookState getBookState() {
    return mBookState;
  }

  public abstract void setProgressBarVariable(@Nullable ProgressBar progressBarVariable);

  @Nullable
  public ProgressBar getProgressBarVariable() {
    return mProgressBarVariable;
  }

  @NonNull
  public static BookCardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookCardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.book_card_row under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<BookCardRowBinding>inflateInternal(inflater, R.layout.book_card_row, root, attachToRoot, component);
  }

  @NonNull
  public static BookCardRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookCardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false return the card detached; the caller adds it.
    return ViewDataBinding.<BookCardRowBinding>inflateInternal(inflater, R.layout.book_card_row, null, false, component);
  }

  public static BookCardRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookCardRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from book_card_row and narrows the general
    // result to this type.
    return (BookCardRowBinding)bind(component, view, R.layout.book_card_row);
  }
}
