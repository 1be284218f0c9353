/*
 * Binds the main screen: it maps the layout's views and an included content layout, observes five
 * Boolean LiveData fields of a MainViewModel, and turns them into the visibility of the header,
 * footer, back button, menu button and content container. Setters set bits in dirtyFlags under the
 * object's lock and request a rebind, and the LiveData callbacks set one bit each. executeBindings
 * then takes and clears the bits and updates only the views of this layout whose bits are set. The
 * presenter goes to the included binding, which is also invalidated, rebound and given the
 * lifecycle owner along with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.tabbar.CallDetailViewModel;
import app.ui.main.MainViewModel;
import app.utils.binding.BindingAdapters;

import org.galvator.R;

public class MainBinding extends ToolbarFragmentBinding {

    /**
     * Fourteen binding slots: 0 to 8 are the root and views with binding expressions, 9 the
     * included layout, 10 to 13 views found only by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    public static final SparseIntArray sViewsWithIds;

    static {
        // The include tagged content_main inside the root view, slot 0, is bound into slot 9,
        // which becomes contentMain.
        sIncludes.setIncludes(0, new String[] {"content_main"}, new int[] {9}, new int[] {R.layout.content_main});
        sViewsWithIds = new SparseIntArray();
        // The toolbar, the two toolbar button images and the progress bar are located by id into
        // slots 10 to 13.
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.toolbar_left_button_image, 11);
        sViewsWithIds.put(R.id.toolbar_right_button_image, 12);
        sViewsWithIds.put(R.id.progress, 13);
    }

    // dirty flags: 0x1..0x10 view model fields, 0x20 presenter, 0x40 view model, 0x80 initial binding
    public long dirtyFlags = -1L;
    public final CoordinatorLayout coordinatorRoot;
    public final CallDetailBinding contentMain;
    public final LinearLayout contentContainer;

    public MainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, ids 0 to 4, hold the LiveData registrations made in executeBindings.
        super(bindingComponent, root, 5
            , (ContentLoadingProgressBar) bindings[13]
            , (Toolbar) bindings[10]
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[1]
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[11]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[6]
            , (ImageView) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
        );
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.contentMain = (CallDetailBinding) bindings[9];
        // Registering the include as contained routes its rebind requests through this binding.
        if (this.contentMain != null) {
            setContainedBinding(this.contentMain);
        }
        this.contentContainer = (LinearLayout) bindings[8];
        this.contentContainer.setTag(null);
        this.mBackButton.setTag(null);
        this.mMenuButton.setTag(null);
        this.mHeader.setTag(null);
        this.mTitleText.setTag(null);
        this.mFooter.setTag(null);
        this.mSubtitleText.setTag(null);
        this.mStatusText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones start value of dirtyFlags with 0x80 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock lets changes that arrive during this pass
        // set bits for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CallDetailViewModel presenter = mPresenter;
        MainViewModel viewModel = mViewModel;
        int mHeaderVisibility;
        int mBackButtonVisibility;
        int mFooterVisibility;
        int mMenuButtonVisibility;
        int contentContainerVisibility;

        // Mask 0xdf is every bit except the presenter's 0x20: any of the five fields, a new view
        // model or the initial binding.
        if ((dirtyFlags & 0xdfL) != 0) {
            // Each field block below runs on its own bit, the view model bit 0x40 or the initial
            // bit 0x80; 0xc1 is 0x1 plus those two.
            if ((dirtyFlags & 0xc1L) != 0) {
                MutableLiveData<Boolean> leftButtonVisible = null;
                if (viewModel != null) {
                    leftButtonVisible = viewModel.leftButtonVisible;
                }
                // Registers leftButtonVisible as local field 0, so its changes come back through
                // onFieldChange case 0 as bit 0x1; with no view model, null is registered.
                updateLiveDataRegistration(0, leftButtonVisible);
                if (viewModel != null) {
                    // leftButtonVisible drives the visibility of mHeader; without a view model the
                    // value stays 0, which is View.VISIBLE, so the header is shown.
                    mHeaderVisibility = viewModel.toVisibility(leftButtonVisible);
                } else {
                    mHeaderVisibility = 0;
                }
            } else {
                mHeaderVisibility = 0;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                MutableLiveData<Boolean> menuButtonVisible = null;
                if (viewModel != null) {
                    menuButtonVisible = viewModel.menuButtonVisible;
                }
                updateLiveDataRegistration(1, menuButtonVisible);
                if (viewModel != null) {
                    mMenuButtonVisibility = viewModel.toVisibility(menuButtonVisible);
                } else {
                    mMenuButtonVisibility = 0;
                }
            } else {
                mMenuButtonVisibility = 0;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData contentVisible = null;
                if (viewModel != null) {
                    contentVisible = viewModel.contentVisible;
                }
                updateLiveDataRegistration(2, contentVisible);
                // safeUnbox turns a missing LiveData or a null value into false, so for example a
                // contentVisible holding null hides the container with GONE.
                boolean showContent = ViewDataBinding.safeUnbox(contentVisible != null ? (Boolean) contentVisible.getValue() : null);
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (showContent) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                contentContainerVisibility = showContent ? View.VISIBLE : View.GONE;
            } else {
                contentContainerVisibility = 0;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                MutableLiveData<Boolean> backButtonVisible = null;
                if (viewModel != null) {
                    backButtonVisible = viewModel.backButtonVisible;
                }
                updateLiveDataRegistration(3, backButtonVisible);
                if (viewModel != null) {
                    mBackButtonVisibility = viewModel.toVisibility(backButtonVisible);
                } else {
                    mBackButtonVisibility = 0;
                }
            } else {
                mBackButtonVisibility = 0;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                MutableLiveData<Boolean> rightButtonVisible = null;
                if (viewModel != null) {
                    rightButtonVisible = viewModel.rightButtonVisible;
                }
                updateLiveDataRegistration(4, rightButtonVisible);
                if (viewModel != null) {
                    // rightButtonVisible drives the visibility of mFooter.
                    mFooterVisibility = viewModel.toVisibility(rightButtonVisible);
                } else {
                    mFooterVisibility = 0;
                }
            } else {
                mFooterVisibility = 0;
            }
        } else {
            // Nothing in this group is dirty, so these zeros are not applied: each setVisibility
            // below checks a per-field mask contained in 0xdf.
            mMenuButtonVisibility = 0;
            mHeaderVisibility = 0;
            contentContainerVisibility = 0;
            mFooterVisibility = 0;
            mBackButtonVisibility = 0;
        }
        // Mask 0xa0 is the presenter bit or the initial bit; the presenter is handed to the
        // included binding.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.contentMain.setViewModel(presenter);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.contentContainer.setVisibility(contentContainerVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.mBackButton.setVisibility(mBackButtonVisibility);
        }
        // Bit 0x80 is set only by invalidateAll, so the fixed color, icon and text style keys are
        // applied on the first pass and after each full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {
            BindingAdapters.setBackgroundColorKey(this.mBackButton, "primary_color");
            BindingAdapters.setIcon(this.mBackButton, "icons/back");
            BindingAdapters.setBackgroundColorKey(this.mMenuButton, "primary_color");
            BindingAdapters.setIcon(this.mMenuButton, "icons/burger_menu");
            BindingAdapters.setBackgroundColorKey(this.mHeader, "primary_color");
            BindingAdapters.setTextStyle(this.mTitleText, "toolbar_action");
            BindingAdapters.setBackgroundColorKey(this.mFooter, "primary_color");
            BindingAdapters.setTextStyle(this.mSubtitleText, "toolbar_action");
            BindingAdapters.setTextStyle(this.mStatusText, "toolbar_title");
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.mMenuButton.setVisibility(mMenuButtonVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.mHeader.setVisibility(mHeaderVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.mFooter.setVisibility(mFooterVisibility);
        }
        // Runs the included binding's pending work in the same pass, after it has received the
        // presenter above.
        contentMain.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one.
        if (contentMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x80L;
        }
        // Invalidating the include as well means a full invalidation rebinds both layouts.
        contentMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local ids 0 to 4 map to bits 0x1 to 0x10 in the order the fields are registered
                // in executeBindings: left button, menu button, content, back button, right
                // button.
                return onChangeViewModelField((MutableLiveData) object, fieldId, 0x1L);
            case 1 :
                return onChangeViewModelField((MutableLiveData) object, fieldId, 0x2L);
            case 2 :
                return onChangeViewModelField((MutableLiveData) object, fieldId, 0x4L);
            case 3 :
                return onChangeViewModelField((MutableLiveData) object, fieldId, 0x8L);
            case 4 :
                return onChangeViewModelField((MutableLiveData) object, fieldId, 0x10L);
        }
        return false;
    }
    private boolean onChangeViewModelField(MutableLiveData field, int fieldId, long flag) {
        // Only field id 0, a change to the whole value, sets the bit and reports the change
        // handled.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so its LiveData observations follow the same lifecycle.
        contentMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 24 is the presenter and id 31 the view model; any other id returns false.
        if (24 == variableId) {
            setPresenter((CallDetailViewModel) variable);
        }
        else {
            if (31 != variableId) {
                return false;
            }
            setViewModel((MainViewModel) variable);
        }
        return true;
    }

    @Override
    public void setPresenter(CallDetailViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x20 passes only mask 0xa0, so a new presenter refreshes the included binding
            // and no visibility.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public void setViewModel(MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 passes every field mask, so a new view model re-registers all five LiveData
            // fields and recomputes each visibility.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }
}
