/*
 * Binds one call-history row from two variables. One is the per-call assistant model, which
 * supplies the address, day name, date, icon, device, and history event with its media. The other
 * is the list view model, which supplies the editing and selectedCallIds LiveData. setVariable and
 * onFieldChange OR input bits into mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the lock, recomputes only the values whose inputs are dirty, and writes
 * the views in groups keyed by the same masks. Clicks on the check box, call card and play button
 * reach onClick through ClickListener ids 3, 1 and 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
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

public class HistoryItemBinding extends FloatingActionButtonBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Registering the view with id media under index 13 makes mapBindings put it in slot 13 of
        // its 14-slot array, which the constructor casts to RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        HistoryItemBinding.sViewsWithIds.put(R.id.media, 13);
    }

    @NonNull
    public final LinearLayout rootLayout2;
    /**
     * These three listeners are ClickListener instances built in the constructor with ids 1, 2 and
     * 3. Each click calls onClick with that id, and executeBindings attaches them to the call
     * card, the play button and the check box.
     */
    @NonNull
    public final View.OnClickListener callCardClick;
    @NonNull
    public final View.OnClickListener playClick;
    @NonNull
    public final View.OnClickListener itemClick;
    // 0x1: selected call ids, 0x2: editing, 0x4: assistantModel, 0x8: historyListModel, 0x10: full rebind
    public long mDirtyFlags;
    @NonNull
    public final CardView callCard;
    @NonNull
    public final CardView playCard;

    public HistoryItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Fourteen slots cover indexes 0 to 13; the private constructor casts each slot to the
        // view type it expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, HistoryItemBinding.sViewsWithIds));
    }

    private HistoryItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The count of 2 reserves the two observed LiveData slots: 0 for selectedCallIds and 1 for
        // editing. onFieldChange turns these into dirty bits 0x1 and 0x2.
        super(bindingComponent, root, 2
                , (TextView) bindings[8]
                , (TextView) bindings[1]
                , (CheckBox) bindings[12]
                , (TextView) bindings[10]
                , (ImageView) bindings[9]
                , (RelativeLayout) bindings[13]
                , (ImageView) bindings[4]
                , (TextView) bindings[7]
                , null
                , (TextView) bindings[11]
                , (TextView) bindings[5]
                , (FloatingActionButton) bindings[6]
                , null);
        // This value is short-lived, because invalidateAll at the end of the constructor replaces
        // it with 0x10.
        mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;

        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.checkBox.setTag(null);
        this.thirdText.setTag(null);
        this.firstImage.setTag(null);
        // Slot 0 is the row's outer layout. executeBindings sets its alpha to dim rows that are
        // not selected while editing.
        this.rootLayout2 = (LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.callCard = (CardView) bindings[2];
        this.callCard.setTag(null);
        this.playCard = (CardView) bindings[3];
        this.playCard.setTag(null);
        this.secondImage.setTag(null);
        this.labelText.setTag(null);
        this.statusText.setTag(null);
        this.valueText.setTag(null);
        this.playButton.setTag(null);
        // Tagging the root with this binding lets the data binding library find this instance from
        // the row view, for example when a recycled view is bound again.
        root.setTag(R.id.dataBinding, this);
        // The ids 1, 2 and 3 must stay in step with the cases in onClick, since the listener
        // passes its id back unchanged.
        this.callCardClick = new ClickListener(this, 1);
        this.playClick = new ClickListener(this, 2);
        this.itemClick = new ClickListener(this, 3);
        // Only bit 0x10 ends up set. Every mask that executeBindings tests (0x14, 0x1e, 0x1f,
        // 0x1a, 0x10) contains it, so the first pass computes and writes every view.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change reported during the view writes sets
        // a new bit and causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The two models are read into locals once, so every value in this pass comes from the
        // same model instances even if setVariable runs meanwhile.
        final AssistantModel assistantModel = this.assistantModel;
        final CallHistoryListViewModel historyListModel = this.historyListModel;

        Device device;
        boolean hasDevice;
        int nameVisibility;
        HistoryEvent historyEvent;
        boolean isNew;
        boolean hasMedia;
        String dayName;
        String remoteAddressText;
        String iconUrl;
        String dateValue;
        File file;
        int playVisibility;
        int noMediaVisibility;
        String callCardBackground;
        CallLog callLog;
        // 0x1e covers editing, assistantModel, historyListModel and full rebind. Values that
        // depend only on the assistant model are narrowed further to 0x14.
        if ((dirtyFlags & 0x1eL) != 0L) {
            if ((dirtyFlags & 0x14L) != 0L) {
                boolean showDayName;
                if (assistantModel != null) {
                    iconUrl = assistantModel.callTypeIcon();
                    device = assistantModel.device;
                    dateValue = assistantModel.callDate();
                    showDayName = assistantModel.showDayName;
                    callLog = assistantModel.callLog;
                    dayName = assistantModel.dayName();
                } else {
                    device = null;
                    callLog = null;
                    dayName = null;
                    showDayName = false;
                    iconUrl = null;
                    dateValue = null;
                }
                if ((dirtyFlags & 0x14L) != 0L) {
                    if (showDayName) {
                        // Bits from 0x20 upward never reach mDirtyFlags. They are set only on this
                        // local copy to record which side of a condition was taken, and later
                        // steps test some of them (0x100, 0x400, 0x800, 0x1000, 0x40000,
                        // 0x1000000, 0x4000000000) to decide whether a dependent value must be
                        // fetched.
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                hasDevice = device != null;
                // The name shows when showDayName is true and is GONE otherwise.
                nameVisibility = (showDayName ? View.VISIBLE : View.GONE);
                if ((dirtyFlags & 0x14L) != 0L) {
                    if (hasDevice) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                Address remoteAddress;
                // A missing call log or remote address leaves remoteAddressText null, and that
                // null is passed to the first text view.
                if (callLog != null) {
                    remoteAddress = callLog.getRemoteAddress();
                } else {
                    remoteAddress = null;
                }
                if (remoteAddress != null) {
                    remoteAddressText = remoteAddress.asStringUriOnly();
                } else {
                    remoteAddressText = null;
                }
            } else {
                // These defaults are reached on editing-only or list-model-only updates. None of
                // them is written to a view, because every write that uses them is guarded by the
                // 0x14 mask that skipped the branch above.
                device = null;
                callLog = null;
                dayName = null;
                hasDevice = false;
                nameVisibility = 0;
                remoteAddressText = null;
                iconUrl = null;
                dateValue = null;
            }
            // This is read outside the 0x14 branch because the new tag and the click states also
            // change with editing, and must be recomputed on an editing-only update.
            if (assistantModel != null) {
                historyEvent = assistantModel.historyEvent;
                isNew = assistantModel.isNew();
            } else {
                historyEvent = null;
                isNew = false;
            }
            if ((dirtyFlags & 0x1eL) != 0L) {
                if (isNew) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                if (historyEvent != null) {
                    // The thumbnail file is fetched whenever the assistant model changes, but it
                    // is shown only if hasMediaThumbnail is true further down.
                    file = historyEvent.mediaThumbnail();
                } else {
                    file = null;
                }
                final boolean notNew = !isNew;
                if ((dirtyFlags & 0x14L) != 0L) {
                    if (notNew) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                // Calls that are not new get a "color_c" card, new calls a "color_t" one.
                callCardBackground = (notNew ? "color_c" : "color_t");
            } else {
                callCardBackground = null;
                file = null;
            }
            // hasMedia also drives clickability, so it is needed even when only editing changed.
            if (historyEvent != null) {
                hasMedia = historyEvent.hasMedia();
            } else {
                hasMedia = false;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                if (hasMedia) {
                    // Bit 0x100 marks hasMedia as true, and the thumbnail check further down reads
                    // hasMediaThumbnail only when it is set.
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x10000000000L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x8000000000L;
                }
            }
            if ((dirtyFlags & 0x1eL) != 0L) {
                if (hasMedia) {
                    // Bit 0x1000000 records hasMedia under the wider 0x1e mask, and together with
                    // 0x40000 (isNew) it gates the play-button clickability lookup.
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                // The two visibilities are opposites: with media the play button shows and the "no
                // media" text is GONE, and without media the reverse holds.
                playVisibility = (hasMedia ? View.VISIBLE : View.GONE);
                noMediaVisibility = (hasMedia ? View.GONE : View.VISIBLE);
            } else {
                playVisibility = 0;
                noMediaVisibility = 0;
            }
        } else {
            // Reached when only bit 0x1 is dirty, that is when only selectedCallIds changed. These
            // defaults feed only writes whose masks lack 0x1, so none of them reaches a view.
            device = null;
            callLog = null;
            iconUrl = null;
            hasDevice = false;
            historyEvent = null;
            isNew = false;
            nameVisibility = 0;
            hasMedia = false;
            callCardBackground = null;
            file = null;
            dayName = null;
            remoteAddressText = null;
            dateValue = null;
            playVisibility = 0;
            noMediaVisibility = 0;
        }

        boolean editing;
        String playIconBackground;
        int checkBoxVisibility;
        String playIconTint;
        // 0x1f means any change, including to selectedCallIds, re-reads editing, because check box
        // state and alpha depend on it.
        if ((dirtyFlags & 0x1fL) != 0L) {
            LiveData editingLiveData;
            if (historyListModel != null) {
                editingLiveData = historyListModel.editing;
            } else {
                editingLiveData = null;
            }
            // Re-registering keeps slot 1 observing the current list model's editing LiveData when
            // the list model is swapped.
            updateLiveDataRegistration(1, editingLiveData);
            // A null LiveData or a null value counts as not editing.
            editing = ViewDataBinding.safeUnbox((editingLiveData != null) ? (Boolean) editingLiveData.getValue() : null);
            if ((dirtyFlags & 0x1fL) != 0L) {
                if (editing) {
                    // Bits 0x400 and 0x4000000000 both record editing as true. The call-id lookup
                    // and the selection check below run only when one of them is set.
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000000000L;
                }
            }
            // Mask 0x1a (editing, list model, full rebind) leaves out the assistant model and the
            // selection, because the check box visibility and play-button colours depend only on
            // editing.
            if ((dirtyFlags & 0x1aL) != 0L) {
                if (editing) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000000L;
                    dirtyFlags |= 0x40000000000L;
                } else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000000L;
                    dirtyFlags |= 0x20000000000L;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                // When not editing, the play button gets the "primary_color" background and no
                // tint. While editing, it gets no background key and the "color_b" tint.
                playIconBackground = (editing ? null : "primary_color");
                // While editing, the check box is VISIBLE. Otherwise it is INVISIBLE and
                // still keeps its space in the row.
                checkBoxVisibility = (editing ? View.VISIBLE : View.INVISIBLE);
                playIconTint = (editing ? "color_b" : null);
            } else {
                checkBoxVisibility = 0;
                playIconBackground = null;
                playIconTint = null;
            }
        } else {
            checkBoxVisibility = 0;
            editing = false;
            playIconBackground = null;
            playIconTint = null;
        }

        boolean callCardClickable;
        if ((dirtyFlags & 0x1eL) != 0L) {
            // The call card takes clicks when the event has media or while editing.
            callCardClickable = hasMedia || editing;
            if ((dirtyFlags & 0x1eL) != 0L) {
                if (callCardClickable) {
                    dirtyFlags |= 0x100000000000L;
                } else {
                    dirtyFlags |= 0x80000000000L;
                }
            }
        } else {
            callCardClickable = false;
        }

        boolean hasMediaThumbnail;
        // 0x100 is set only when hasMedia is true, so the thumbnail flag is read only for events with
        // media.
        if ((dirtyFlags & 0x100L) != 0L && historyEvent != null) {
            hasMediaThumbnail = historyEvent.hasMediaThumbnail();
        } else {
            hasMediaThumbnail = false;
        }
        // starts as "not editing", later restricted to items with media
        boolean playIconClickable;
        // 0x1040000 is 0x40000 (isNew) or 0x1000000 (hasMedia). A row that is neither new nor has
        // media skips the lookup, which loses nothing, because both later uses of this value would
        // give false for it anyway.
        if ((dirtyFlags & 0x1040000L) != 0L) {
            playIconClickable = !editing;
        } else {
            playIconClickable = false;
        }

        String unregisteredDeviceText;
        String callId;
        // 0x800 means no device. 0x400 and 0x4000000000 both mean editing. The call id is looked
        // up only while editing, since selection matters only then.
        if ((dirtyFlags & 0x4000000c00L) != 0L) {
            // The translation is looked up only when bit 0x800 (no device) is set, which is
            // exactly the case in which the label falls back to this text.
            unregisteredDeviceText = (dirtyFlags & 0x800L) != 0L && assistantModel != null
                    ? assistantModel.translate("history_unregistered_device") : null;
            if ((dirtyFlags & 0x4000000400L) != 0L) {
                if (assistantModel != null) {
                    // callLog is read again here because on an editing-only pass the 0x14 branch
                    // was skipped and left the local null.
                    callLog = assistantModel.callLog;
                }
                if (callLog != null) {
                    callId = callLog.getCallId();
                } else {
                    callId = null;
                }
            } else {
                callId = null;
            }
        } else {
            unregisteredDeviceText = null;
            callId = null;
        }

        int newTagVisibility;
        boolean selected;
        boolean dimmed;
        // Selection is evaluated only while editing. A null list, or an id missing from it, leaves
        // the row unselected.
        if ((dirtyFlags & 0x4000000400L) != 0L) {
            LiveData selectedCallIds;
            if (historyListModel != null) {
                selectedCallIds = historyListModel.selectedCallIds;
            } else {
                selectedCallIds = null;
            }
            // This zero is a placeholder. The new-tag visibility is set for real under mask 0x1e
            // further down, which is also the only mask under which it is written.
            newTagVisibility = 0;
            // Slot 0 is registered only inside this editing branch, so it starts observing
            // selectedCallIds the first time a pass sees editing as true.
            updateLiveDataRegistration(0, selectedCallIds);
            ArrayList callIds;
            if (selectedCallIds != null) {
                callIds = (ArrayList) selectedCallIds.getValue();
            } else {
                callIds = null;
            }
            if (callIds != null) {
                selected = callIds.contains(callId);
            } else {
                selected = false;
            }
            if ((dirtyFlags & 0x400L) != 0L) {
                dimmed = !selected;
            } else {
                dimmed = false;
            }
        } else {
            newTagVisibility = 0;
            selected = false;
            dimmed = false;
        }

        // The device name is read only when bit 0x1000 records that a device exists. Otherwise it
        // becomes the unregistered-device text just below.
        String deviceName = (dirtyFlags & 0x1000L) != 0L && device != null ? device.name : null;
        int mediaVisibility;
        if ((dirtyFlags & 0x14L) != 0L) {
            // hasMediaThumbnail was read only when bit 0x100 was set, and this also forces it to
            // false for events without media before it sets the media visibility.
            if (!hasMedia) {
                hasMediaThumbnail = false;
            }
            if (!hasDevice) {
                deviceName = unregisteredDeviceText;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                if (hasMediaThumbnail) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            // The media layout is VISIBLE only for media events with a thumbnail, otherwise GONE.
            mediaVisibility = (hasMediaThumbnail ? View.VISIBLE : View.GONE);
        } else {
            mediaVisibility = 0;
            deviceName = null;
        }

        float alpha;
        if ((dirtyFlags & 0x1fL) != 0L) {
            // When not editing, no row is dimmed or checked. While editing, a row absent from
            // selectedCallIds gets alpha 0.3 and a selected row keeps 1.0.
            if (!editing) {
                dimmed = false;
            }
            if (!editing) {
                selected = false;
            }
            if ((dirtyFlags & 0x1fL) != 0L) {
                if (dimmed) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x1fL) != 0L) {
                if (selected) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            // Example: while editing, an unselected row has dimmed = true and gets alpha 0.3f. A
            // selected row, or any row when not editing, gets 1.0f.
            alpha = (dimmed ? 0.3f : 1.0f);
        } else {
            selected = false;
            // This 0.0f is never applied, because the alpha write is guarded by the same 0x1f
            // mask.
            alpha = 0.0f;
        }

        if ((dirtyFlags & 0x1eL) != 0L) {
            // This is computed before playIconClickable is limited to media items, so the new tag
            // shows for new rows while not editing, whether or not they have media.
            final boolean showNewTag = isNew && playIconClickable;
            // Example: a new row without media while not editing has showNewTag = true, so the new
            // tag is VISIBLE, but its play button ends up not clickable.
            if (!hasMedia) {
                playIconClickable = false;
            }
            if ((dirtyFlags & 0x1eL) != 0L) {
                if (showNewTag) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
            if ((dirtyFlags & 0x1eL) != 0L) {
                if (playIconClickable) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            // INVISIBLE rather than GONE keeps the tag's space, so rows with and without the tag
            // line up.
            newTagVisibility = (showNewTag ? View.VISIBLE : View.INVISIBLE);
        } else {
            playIconClickable = false;
        }

        // Only this group writes values derived from the assistant model, so a change to the list
        // model alone leaves the address, date, icon, card background and media views untouched.
        if ((dirtyFlags & 0x14L) != 0L) {
            TextViewBindingAdapter.setText(this.firstText, remoteAddressText);
            this.secondText.setVisibility(nameVisibility);
            TextViewBindingAdapter.setText(this.secondText, dayName);
            TextViewBindingAdapter.setText(this.thirdText, dateValue);
            BindingAdapters.setIcon(this.firstImage, iconUrl);
            BindingAdapters.setRoundRectBackgroundWithStroke(this.callCard, "color_c", "call_in_history_list_corner_radius", 2, callCardBackground, "color_a");
            this.secondImage.setVisibility(mediaVisibility);
            BindingAdapters.setImageFile(this.secondImage, file, null);
            BindingAdapters.setTextKey(this.labelText, deviceName, null);
            this.valueText.setVisibility(noMediaVisibility);
            this.playButton.setVisibility(playVisibility);
        }
        // Bit 0x10 is set only by invalidateAll, so the fixed styles, text keys, play icon and
        // check-box listener are applied once per full rebind.
        if ((dirtyFlags & 0x10L) != 0L) {
            BindingAdapters.setTextStyle(this.firstText, "history_list_device_address");
            BindingAdapters.setTextStyle(this.secondText, "history_list_day_name");
            this.checkBox.setOnClickListener(this.itemClick);
            BindingAdapters.setTextStyle(this.thirdText, "history_list_call_date");
            BindingAdapters.setCardBackground(this.playCard, "color_c", "call_in_history_list_corner_radius");
            BindingAdapters.setTextStyle(this.labelText, "history_list_device_name");
            BindingAdapters.setTextStyle(this.statusText, "history_list_new_tag");
            BindingAdapters.setTextKey(this.statusText, "history_call_new", null);
            BindingAdapters.setTextStyle(this.valueText, "history_no_media_found");
            BindingAdapters.setTextColor(this.valueText, "color_u");
            BindingAdapters.setTextKey(this.valueText, "history_no_media_found", null);
            BindingAdapters.setIconTint(this.playButton, "color_c");
            BindingAdapters.setIcon(this.playButton, "icons/play");
        }
        if ((dirtyFlags & 0x1fL) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, selected);
            // View.setAlpha needs API level 11, hence the SDK check before applying the dimming
            // alpha.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.rootLayout2.setAlpha(alpha);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            // This group changes with editing alone: check box visibility and the play button's
            // background and tint.
            this.checkBox.setVisibility(checkBoxVisibility);
            BindingAdapters.setBackgroundTint(this.playButton, playIconBackground);
            BindingAdapters.setIconTint(this.playButton, playIconTint);
        }
        if ((dirtyFlags & 0x1eL) != 0L) {
            // Each listener is set before setClickable, because View.setOnClickListener makes a
            // view clickable. Reversing the order would undo a false clickable value.
            this.callCard.setOnClickListener(this.callCardClick);
            this.callCard.setClickable(callCardClickable);
            this.statusText.setVisibility(newTagVisibility);
            this.playButton.setOnClickListener(this.playClick);
            this.playButton.setClickable(playIconClickable);
        }
    }

    /**
     * Dispatches by listener id. 3 (check box) stops, 2 (play icon) plays, and 1 (call card)
     * toggles on the list's editing value. A null model makes the click do nothing.
     */
    @Override
    public final void onClick(final int n, final View view) {
        switch (n) {
            case 3: {
                final AssistantModel assistantModel = this.assistantModel;
                // The check box click, id 3, toggles this row's selection through the assistant
                // model.
                if (assistantModel != null) {
                    assistantModel.toggleSelected();
                    break;
                }
                break;
            }
            case 2: {
                final AssistantModel assistantModel2 = this.assistantModel;
                if (assistantModel2 != null) {
                    assistantModel2.playMedia();
                    break;
                }
                break;
            }
            case 1: {
                final AssistantModel assistantModel3 = this.assistantModel;
                final CallHistoryListViewModel historyListModel = this.historyListModel;
                if (historyListModel != null) {
                    final LiveData editing = historyListModel.editing;
                    if (editing != null) {
                        // While editing, a card click toggles selection. Otherwise it plays the
                        // media, the same action the play button triggers.
                        if ((Boolean) editing.getValue()) {
                            if (assistantModel3 != null) {
                                assistantModel3.toggleSelected();
                            }
                        } else if (assistantModel3 != null) {
                            assistantModel3.playMedia();
                        }
                    }
                    break;
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit, set by setVariable, onFieldChange or invalidateAll since the last
        // pass, means a rebind is still owed.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed. Any pending input bits are dropped, but
            // every mask tested in executeBindings includes 0x10, so nothing is skipped.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * Local field 1 is editing (bit 0x2) and 0 is selectedCallIds (bit 0x1). Only a change
     * reported with field id 0 marks the row dirty, and returning true asks for a rebind.
     */
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                if (n2 == 0) {
                    synchronized (this) {
                        // Editing feeds masks 0x1e, 0x1f and 0x1a, so this bit re-reads
                        // clickability, check box state, alpha and play-button colours, but no
                        // text from the assistant model.
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 0: {
                if (n2 == 0) {
                    synchronized (this) {
                        // Bit 0x1 lies only in mask 0x1f, so a selection change re-evaluates only
                        // the check state and alpha.
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Id 13 sets the assistant model and bit 0x4, id 9 sets the list model and bit 0x8, and
        // any other id returns false. Example: a new list model with the same assistant model
        // skips the 0x14 group, so texts and images are not rewritten.
        if (13 == n) {
            this.assistantModel = (AssistantModel) o;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(13);
            // requestRebind schedules executeBindings, so several setVariable calls before the
            // next pass are merged into one bind.
            requestRebind();
        } else {
            if (9 != n) {
                return false;
            }
            this.historyListModel = (CallHistoryListViewModel) o;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(9);
            requestRebind();
        }
        return true;
    }
}
