/*
 * Binding type for the book_list_row layout, a row of image buttons, progress bars, containers and
 * a CoverImageView with no text views. It declares the same four bindable variables as
 * BookCardRowBinding: view model, item details, book state and a ProgressBar. Each has a protected
 * field, a getter that returns it and an abstract setter for the concrete binding to implement.
 * Views are fixed at construction, and variables stay null until set. Inflation and binding go
 * through ViewDataBinding by layout id, with the overloads that lack a component supplying
 * DataBindingUtil's default one.
 */
package uk.co.welsarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.welsarex.R;
import uk.co.welsarex.models.BookItemDetails;
import uk.co.welsarex.models.bookStates.BookState;
import uk.co.welsarex.view.animations.CoverImageView;
import uk.co.welsarex.viewmodels.BookCardViewModel;

@SuppressWarnings("unchecked")
public abstract class BookListRowBinding extends ViewDataBinding {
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
  public final LinearLayout downloadFrame;

  @NonNull
  public final ProgressBar downloadingBar;

  /**
   * Typed as the app's CoverImageView, unlike the plain ImageView that the card layout keeps under
   * the same name.
   */
  @NonNull
  public final CoverImageView image;

  @NonNull
  public final ProgressBar imageProgressBar;

  @NonNull
  public final FrameLayout myContainer;

  @NonNull
  public final ProgressBar progressCircle;

  @NonNull
  public final LinearLayout wholeContainer;

  @Bindable
  protected BookCardViewModel mBookCardViewModel;

  @Bindable
  protected BookItemDetails mBookItemDetails;

  @Bindable
  protected BookState mBookState;

  /**
   * A ProgressBar supplied as data, separate from the downloadingBar, imageProgressBar and
   * progressCircle views of this layout.
   */
  @Bindable
  protected ProgressBar mProgressBarVariable;

  /**
   * Views arrive in alphabetical order of their field names; eight of them are ImageButtons and
   * three are ProgressBars, so passing two of one type in swapped order compiles but wires the
   * wrong widgets.
   */
  protected BookListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton bookDownload, ImageButton bookProgress, ImageButton bookStop,
      ImageButton bookStopLocal, LinearLayout bookToolbarBottom, ImageButton bookTrash,
      ImageButton bookUpdate, ImageButton bookWrite, ImageButton bookWriteDisabled,
      LinearLayout downloadFrame, ProgressBar downloadingBar, CoverImageView image,
      ProgressBar imageProgressBar, FrameLayout myContainer, ProgressBar progressCircle,
      LinearLayout wholeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookDownload = bookDownload;
    this.bookProgress = bookProgress;
    this.bookStop = bookStop;
    this.bookStopLocal = bookStopLocal;
    this.bookToolbarBottom = bookToolbarBottom;
    this.bookTrash = bookTrash;
    this.bookUpdate = bookUpdate;
    this.bookWrite = bookWrite;
    this.bookWriteDisabled = bookWriteDisabled;
    this.downloadFrame = downloadFrame;
    this.downloadingBar = downloadingBar;
    this.image = image;
    this.imageProgressBar = imageProgressBar;
    this.myContainer = myContainer;
    this.progressCircle = progressCircle;
    this.wholeContainer = wholeContainer;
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
  public static BookListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.book_list_row under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<BookListRowBinding>inflateInternal(inflater, R.layout.book_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static BookListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false return the row detached for the caller to add.
    return ViewDataBinding.<BookListRowBinding>inflateInternal(inflater, R.layout.book_list_row, null, false, component);
  }

  public static BookListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from book_list_row and narrows the general result
    // to this type.
    return (BookListRowBinding)bind(component, view, R.layout.book_list_row);
  }
}
