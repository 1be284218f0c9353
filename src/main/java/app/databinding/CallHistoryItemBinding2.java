/*
 * Binds one call history row. An item model (AssistantModel) supplies the call log, device, date,
 * media and new state, and a list model adds two LiveData values: the editing flag and the
 * selected call ids. setVariable, onFieldChange and invalidateAll only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, derives the
 * view values, and pushes to the views only the groups whose bits are set. Taps on the card, play
 * button and checkbox come back through onClick, which forwards them to the item model depending
 * on edit mode.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;

import org.galvator.R;
import org.galvator.entities.Device;
import org.galvator.entities.HistoryEvent;
import org.linphone.core.Address;
import org.linphone.core.CallLog;

import app.generated.callback.ClickListener;
import app.ui.history.AssistantModel;
import app.ui.history.CallHistoryListViewModel;
import app.utils.binding.BindingAdapters;

public class CallHistoryItemBinding2 extends FloatingActionButtonBinding implements ClickListener.ClickHandler {
    /**
     * Views that have ids but no binding expressions, mapped to slots 14 and 15 of the 16-entry
     * bindings array; the objArr indexes in the constructor follow this layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Click listeners are created once in the constructor, and each carries the id that onClick
     * switches on.
     */
    public final View.OnClickListener callbackCall;
    public final View.OnClickListener callbackDelete;
    public final View.OnClickListener callbackPlay;
    // Bits 0-1: observed live data fields, 2: assistantModel, 3: sipModel, 4: invalidate all
    public long mDirtyFlags;
    public final LinearLayout rootLayout3;
    public final CardView cardCall;
    public final CardView cardPlay;

    static {
        sViewsWithIds.put(R.id.media, 14);
        sViewsWithIds.put(R.id.name_add, 15);
    }

    /**
     * Collects the 16 views of the inflated row into an array, then hands it to the private
     * constructor, which casts each slot to its view type.
     */
    public CallHistoryItemBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, null, sViewsWithIds));
    }

    private CallHistoryItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Passes 2 as the local field count: slot 0 is the selected ids LiveData and slot 1 is the
        // editing LiveData, both registered in executeBindings.
        super(dataBindingComponent, view, 2, (TextView) objArr[8], (TextView) objArr[1], (CheckBox) objArr[13], (TextView) objArr[11], (ImageView) objArr[10], (RelativeLayout) objArr[14], (ImageView) objArr[4], (TextView) objArr[7], (LinearLayout) objArr[15], (TextView) objArr[12], (TextView) objArr[5], (FloatingActionButton) objArr[6], (RelativeLayout) objArr[9]);
        // -1 marks everything dirty until invalidateAll below narrows it to bit 4 and schedules
        // the first full bind.
        this.mDirtyFlags = -1;
        // Layout tags are cleared from the bound views, and the root then gets this binding under
        // R.id.dataBinding so it can be looked up from the view.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.checkBox.setTag(null);
        this.thirdText.setTag(null);
        this.firstImage.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout3 = linearLayout;
        linearLayout.setTag(null);
        CardView cardView = (CardView) objArr[2];
        this.cardCall = cardView;
        cardView.setTag(null);
        CardView cardView2 = (CardView) objArr[3];
        this.cardPlay = cardView2;
        cardView2.setTag(null);
        this.secondImage.setTag(null);
        this.labelText.setTag(null);
        this.statusText.setTag(null);
        this.valueText.setTag(null);
        this.playButton.setTag(null);
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Ids 1, 2 and 3 are the card, play button and checkbox branches of onClick.
        this.callbackDelete = new ClickListener(this, 3);
        this.callbackCall = new ClickListener(this, 1);
        this.callbackPlay = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or change notification until executeBindings takes the flags.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 alone selects every group in executeBindings,
            // including the one-time styling block guarded by 0x10.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the selected ids LiveData and local field 1 is the editing LiveData, as
        // registered in executeBindings. Only fieldId 0, a change of the whole value, marks bit 0
        // or bit 1, and returning true asks the base class for a rebind.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Id 13 stores the item model and marks bit 2; id 9 stores the list model and marks bit 3;
        // any other id is refused with false.
        if (13 == i) {
            this.assistantModel = (AssistantModel) obj;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            notifyPropertyChanged(13);
            requestRebind();
        } else {
            if (9 != i) {
                return false;
            }
            this.historyListModel = (CallHistoryListViewModel) obj;
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            notifyPropertyChanged(9);
            requestRebind();
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step means a change arriving during binding
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AssistantModel model = this.assistantModel;
        CallHistoryListViewModel listModel = this.historyListModel;
        Device device;
        boolean hasDevice;
        int dayNameVisibility;
        HistoryEvent historyEvent;
        boolean isNew;
        boolean hasMedia;
        String dayName;
        String remoteAddress;
        String icon;
        String callDate;
        File thumbnail;
        int playVisibility;
        int noMediaVisibility;
        String cardColor;
        CallLog callLog;
        // 0x1e covers editing, item model, list model and full invalidation. 0x14 narrows this to
        // item model or full invalidation, the only cases where the row content itself can change.
        if ((dirtyFlags & 0x1eL) != 0L) {
            if ((dirtyFlags & 0x14L) != 0L) {
                boolean showDayName;
                if (model != null) {
                    icon = model.callTypeIcon();
                    device = model.device;
                    callDate = model.callDate();
                    showDayName = model.showDayName;
                    callLog = model.callLog;
                    dayName = model.dayName();
                } else {
                    device = null;
                    callLog = null;
                    dayName = null;
                    showDayName = false;
                    icon = null;
                    callDate = null;
                }
                // High bits record which branch a condition took: 64 or 32 for the day name, and
                // 0x1000 or 0x800 for device present or absent. Later steps use them to compute
                // only the values that branch needs, such as the unregistered-device label only
                // when 0x800 is set.
                dirtyFlags |= showDayName ? 64L : 32L;
                hasDevice = device != null;
                dayNameVisibility = showDayName ? View.VISIBLE : View.GONE;
                dirtyFlags |= hasDevice ? 0x1000L : 0x800L;
                // Both the call log and its remote address may be null; the row then shows no
                // address text.
                Address address = callLog != null ? callLog.getRemoteAddress() : null;
                remoteAddress = address != null ? address.asStringUriOnly() : null;
            } else {
                device = null;
                callLog = null;
                dayName = null;
                hasDevice = false;
                dayNameVisibility = 0;
                remoteAddress = null;
                icon = null;
                callDate = null;
            }
            // Read outside the 0x14 check because isNew and hasMedia also feed the click and
            // new-tag logic, which must react to editing changes too.
            if (model != null) {
                historyEvent = model.historyEvent;
                isNew = model.isNew();
            } else {
                historyEvent = null;
                isNew = false;
            }
            dirtyFlags |= isNew ? 262144L : 131072L;
            if ((dirtyFlags & 0x14L) != 0L) {
                thumbnail = historyEvent != null ? historyEvent.mediaThumbnail() : null;
                boolean notNew = !isNew;
                dirtyFlags |= notNew ? 17179869184L : 8589934592L;
                // Theme key for the card: color_c for calls already seen, color_t for new ones.
                cardColor = notNew ? "color_c" : "color_t";
            } else {
                cardColor = null;
                thumbnail = null;
            }
            hasMedia = historyEvent != null ? historyEvent.hasMedia() : false;
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= hasMedia ? 0x100L | 0x100000L | 1099511627776L : 0x80L | 0x80000L | 549755813888L;
            }
            // 0x1000000 marks hasMedia and, together with 0x40000 for isNew, gates the
            // play-clickable value computed further down.
            dirtyFlags |= hasMedia ? 0x10000L | 16777216L : 0x8000L | 8388608L;
            if ((dirtyFlags & 0x14L) != 0L) {
                playVisibility = hasMedia ? View.VISIBLE : View.GONE;
                noMediaVisibility = hasMedia ? View.GONE : View.VISIBLE;
            } else {
                playVisibility = 0;
                noMediaVisibility = 0;
            }
        } else {
            device = null;
            callLog = null;
            icon = null;
            hasDevice = false;
            historyEvent = null;
            isNew = false;
            dayNameVisibility = 0;
            hasMedia = false;
            cardColor = null;
            thumbnail = null;
            dayName = null;
            remoteAddress = null;
            callDate = null;
            playVisibility = 0;
            noMediaVisibility = 0;
        }
        boolean editing;
        String editBackground;
        int checkBoxVisibility;
        String editTint;
        if ((dirtyFlags & 0x1fL) != 0L) {
            LiveData editingData = listModel != null ? listModel.editing : null;
            // Registers the editing LiveData as local field 1 so later changes reach
            // onFieldChange; a null LiveData or null value unboxes to false.
            updateLiveDataRegistration(1, editingData);
            editing = ViewDataBinding.safeUnbox(editingData != null ? (Boolean) editingData.getValue() : null);
            // 0x400 and bit 38 mark edit mode; they gate the call id lookup and the selection
            // check below.
            dirtyFlags |= editing ? 0x400L | 274877906944L : 0x200L | 137438953472L;
            if ((dirtyFlags & 0x1aL) != 0L) {
                dirtyFlags |= editing ? 0x4000L | 0x10000000L | 4398046511104L : 0x2000L | 0x8000000L | 2199023255552L;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                // Outside edit mode the play button keeps the primary_color background tint and
                // has no icon tint. In edit mode it loses the background tint and uses color_b for
                // its icon.
                editBackground = editing ? null : "primary_color";
                // INVISIBLE keeps the hidden checkbox's space, so the row does not
                // shift on entering edit mode.
                checkBoxVisibility = editing ? View.VISIBLE : View.INVISIBLE;
                editTint = editing ? "color_b" : null;
            } else {
                checkBoxVisibility = 0;
                editBackground = null;
                editTint = null;
            }
        } else {
            checkBoxVisibility = 0;
            editing = false;
            editBackground = null;
            editTint = null;
        }
        boolean clickable;
        if ((dirtyFlags & 0x1eL) != 0L) {
            // The card reacts to taps when there is media to play, or when edit mode lets a tap
            // toggle selection.
            clickable = hasMedia || editing;
            dirtyFlags |= clickable ? 17592186044416L : 8796093022208L;
        } else {
            clickable = false;
        }
        // Asks for a thumbnail only when bit 0x100 recorded that the event has media.
        boolean hasThumbnail = (dirtyFlags & 0x100L) != 0L && historyEvent != null ? historyEvent.hasMediaThumbnail() : false;
        boolean playClickable = (dirtyFlags & 0x1040000L) != 0L ? !editing : false;
        String unregisteredName;
        String callId;
        if ((dirtyFlags & 0x4000000c00L) != 0L) {
            // The translated unregistered label is fetched only when 0x800 shows there is no
            // device. The call id is fetched only in edit mode, because it serves solely the
            // selection lookup.
            unregisteredName = (dirtyFlags & 0x800L) != 0L && model != null ? model.translate("history_unregistered_device") : null;
            if ((dirtyFlags & 0x4000000400L) != 0L) {
                if (model != null) {
                    callLog = model.callLog;
                }
                callId = callLog != null ? callLog.getCallId() : null;
            } else {
                callId = null;
            }
        } else {
            unregisteredName = null;
            callId = null;
        }
        int newTagVisibility;
        boolean selected;
        boolean unselected;
        if ((dirtyFlags & 0x4000000400L) != 0L) {
            // Registers the selected ids LiveData as local field 0; a null list, or an id not in
            // it, means not selected.
            LiveData selectedData = listModel != null ? listModel.selectedCallIds : null;
            newTagVisibility = 0;
            updateLiveDataRegistration(0, selectedData);
            ArrayList list = selectedData != null ? (ArrayList) selectedData.getValue() : null;
            selected = list != null ? list.contains(callId) : false;
            unselected = (dirtyFlags & 0x400L) != 0L ? !selected : false;
        } else {
            newTagVisibility = 0;
            selected = false;
            unselected = false;
        }
        // Device name only when 0x1000 shows a device; the next block falls back to the
        // unregistered label otherwise.
        String deviceName = (dirtyFlags & 0x1000L) != 0L && device != null ? device.name : null;
        int thumbnailVisibility;
        if ((dirtyFlags & 0x14L) != 0L) {
            // A thumbnail is shown only when the event has media and a thumbnail exists; with no
            // media it stays GONE even if a thumbnail file is known.
            if (!hasMedia) {
                hasThumbnail = false;
            }
            if (!hasDevice) {
                deviceName = unregisteredName;
            }
            dirtyFlags |= hasThumbnail ? 1073741824L : 536870912L;
            thumbnailVisibility = hasThumbnail ? View.VISIBLE : View.GONE;
        } else {
            thumbnailVisibility = 0;
            deviceName = null;
        }
        float alpha;
        if ((dirtyFlags & 0x1fL) != 0L) {
            // Selection state matters only in edit mode. Example: editing, with the call not in
            // the list, gives unselected true, alpha 0.3 and an unchecked box. Outside edit mode
            // both flags drop to false and alpha stays 1.0.
            if (!editing) {
                unselected = false;
            }
            if (!editing) {
                selected = false;
            }
            dirtyFlags |= unselected ? 4194304L : 2097152L;
            dirtyFlags |= selected ? 4294967296L : 2147483648L;
            // Rows not selected while editing are dimmed
            alpha = unselected ? 0.3F : 1.0F;
        } else {
            selected = false;
            alpha = 0.0F;
        }
        if ((dirtyFlags & 0x1eL) != 0L) {
            // playClickable holds !editing here, because 0x40000 is set whenever isNew, so the NEW
            // tag shows only for new calls outside edit mode. Afterwards the play button also
            // requires media. Example: a new call, not editing, with no media gives a visible tag
            // and a play button that ignores taps.
            boolean showNewTag = isNew ? playClickable : false;
            if (!hasMedia) {
                playClickable = false;
            }
            dirtyFlags |= showNewTag ? 68719476736L : 34359738368L;
            dirtyFlags |= playClickable ? 67108864L : 33554432L;
            newTagVisibility = showNewTag ? View.VISIBLE : View.INVISIBLE;
        } else {
            playClickable = false;
        }
        // Row content, applied on an item model change or a full invalidation.
        if ((dirtyFlags & 0x14L) != 0L) {
            TextViewBindingAdapter.setText(this.firstText, remoteAddress);
            this.secondText.setVisibility(dayNameVisibility);
            TextViewBindingAdapter.setText(this.secondText, dayName);
            TextViewBindingAdapter.setText(this.thirdText, callDate);
            BindingAdapters.setIcon(this.firstImage, icon, null);
            BindingAdapters.setRoundRectBackgroundWithStroke(this.cardCall, "color_c", "call_in_history_list_corner_radius", 2, cardColor, "color_a");
            this.secondImage.setVisibility(thumbnailVisibility);
            BindingAdapters.setImageFile(this.secondImage, thumbnail, null);
            BindingAdapters.setTextKey(this.labelText, deviceName, null);
            this.valueText.setVisibility(noMediaVisibility);
            this.playButton.setVisibility(playVisibility);
        }
        // Fixed theme styles, texts, card background, play icon and the checkbox listener, applied
        // only after invalidateAll.
        if ((0x10L & dirtyFlags) != 0L) {
            BindingAdapters.setTextStyle(this.firstText, "history_list_device_address");
            BindingAdapters.setTextStyle(this.secondText, "history_list_day_name");
            this.checkBox.setOnClickListener(this.callbackDelete);
            BindingAdapters.setTextStyle(this.thirdText, "history_list_call_date");
            BindingAdapters.setCardBackground(this.cardPlay, "color_c", "call_in_history_list_corner_radius");
            BindingAdapters.setTextStyle(this.labelText, "history_list_device_name");
            BindingAdapters.setTextStyle(this.statusText, "history_list_new_tag");
            BindingAdapters.setTextKey(this.statusText, "history_call_new", null);
            BindingAdapters.setTextStyle(this.valueText, "history_no_media_found");
            BindingAdapters.setBackgroundColorKey(this.valueText, "color_u");
            BindingAdapters.setTextKey(this.valueText, "history_no_media_found", null);
            BindingAdapters.setIconTint(this.playButton, "color_c");
            BindingAdapters.setIcon(this.playButton, "icons/play", null);
            BindingAdapters.setBackgroundColorKey(this.rootLayout, "color_h");
        }
        if ((dirtyFlags & 0x1fL) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, selected);
            // View.setAlpha exists from API level 11.
            if (getBuildSdkInt() >= 11) {
                this.rootLayout3.setAlpha(alpha);
            }
        }
        // Checkbox visibility and play button tints follow edit mode, so this group runs on
        // editing, list model or full changes.
        if ((dirtyFlags & 0x1aL) != 0L) {
            this.checkBox.setVisibility(checkBoxVisibility);
            BindingAdapters.setBackgroundTint(this.playButton, editBackground);
            BindingAdapters.setIconTint(this.playButton, editTint);
        }
        // Listeners are reattached together with the clickable flags whenever editing, either
        // model, or everything changes.
        if ((0x1eL & dirtyFlags) != 0L) {
            this.cardCall.setOnClickListener(this.callbackCall);
            this.cardCall.setClickable(clickable);
            this.statusText.setVisibility(newTagVisibility);
            this.playButton.setOnClickListener(this.callbackPlay);
            this.playButton.setClickable(playClickable);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // sourceId 1 is the card: in edit mode it toggles selection, otherwise it plays media. 2
        // is the play button, which always plays. 3 is the checkbox, which toggles selection. A
        // missing item model, list model or editing LiveData makes the tap do nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    AssistantModel assistantModel = this.assistantModel;
                    if (assistantModel != null) {
                        assistantModel.toggleSelected();
                    }
                }
            } else {
                AssistantModel assistantModel = this.assistantModel;
                if (assistantModel != null) {
                    assistantModel.playMedia();
                }
            }
        } else {
            AssistantModel assistantModel = this.assistantModel;
            CallHistoryListViewModel callHistoryListViewModel = this.historyListModel;
            if (callHistoryListViewModel != null) {
                LiveData editing = callHistoryListViewModel.editing;
                if (editing != null) {
                    if ((Boolean) editing.getValue()) {
                        if (assistantModel != null) {
                            assistantModel.toggleSelected();
                        }
                    } else if (assistantModel != null) {
                        assistantModel.playMedia();
                    }
                }
            }
        }
    }
}
