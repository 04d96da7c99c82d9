/*
 * Binds a PinnedMessageFragmentBean that it also observes. The bean is registered at observable
 * slot 0, so its property changes come back through onFieldChange and onBeanChanged as dirty bits.
 * Bit 0x1 marks a new bean or a whole-bean change, 0x2 and 0x4 mark two single properties, and 0x8
 * marks invalidateAll. executeBindings splits the views into three groups by mask, so a single
 * property change rebinds only the views that depend on it: 0x9 for the icons and item count, 0xb
 * for the name, avatar and visibilities, and 0xd for the time text. The input field, send button
 * and count text are exposed but never written.
 */
package com.belrivan.corp.pear.databinding;

import com.belrivan.corp.pear.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.belrivan.corp.pear.bean.PinnedMessageFragmentBean;
import com.belrivan.corp.pear.util.ConvertUtil;

import java.util.List;

public class PinnedMessageFragmentBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These three views are found by id at slots 9 to 11; executeBindings never writes them.
    sViewsWithIds.put(R.id.et_remark, 9);
    sViewsWithIds.put(R.id.btn_remark, 10);
    sViewsWithIds.put(R.id.tv_remark, 11);
  }
  // views
  public final android.widget.ImageButton sendButton;
  public final android.widget.EditText inputEdit;
  private final android.widget.FrameLayout frameOne;
  private final android.widget.FrameLayout frameTwo;
  private final android.widget.ImageView avatarImage;
  private final android.widget.TextView nameText;
  private final android.widget.TextView timeText;
  private final android.widget.ImageView iconOne;
  private final android.widget.ImageView iconTwo;
  private final android.widget.ImageView iconThree;
  private final android.widget.TextView contentText;
  public final android.widget.TextView countText;
  // variables
  private PinnedMessageFragmentBean pinnedMessage;

  public PinnedMessageFragmentBinding(DataBindingComponent bindingComponent, View root) {
    // The final 1 reserves one observable slot, which updateRegistration(0, ...) uses for the
    // bean.
    super(bindingComponent, root, 1);
    // Slots 0 to 8 come from binding tags and have their tags cleared below; slots 9 to 11 come
    // from the id map.
    final Object[] bindings = mapBindings(bindingComponent, root, 12, includes, sViewsWithIds);
    this.sendButton = ((android.widget.ImageButton) bindings[10]);
    this.inputEdit = ((android.widget.EditText) bindings[9]);
    this.frameOne = ((android.widget.FrameLayout) bindings[0]);
    this.frameOne.setTag(null);
    this.frameTwo = ((android.widget.FrameLayout) bindings[1]);
    this.frameTwo.setTag(null);
    this.avatarImage = ((android.widget.ImageView) bindings[2]);
    this.avatarImage.setTag(null);
    this.nameText = ((android.widget.TextView) bindings[3]);
    this.nameText.setTag(null);
    this.timeText = ((android.widget.TextView) bindings[4]);
    this.timeText.setTag(null);
    this.iconOne = ((android.widget.ImageView) bindings[5]);
    this.iconOne.setTag(null);
    this.iconTwo = ((android.widget.ImageView) bindings[6]);
    this.iconTwo.setTag(null);
    this.iconThree = ((android.widget.ImageView) bindings[7]);
    this.iconThree.setTag(null);
    this.contentText = ((android.widget.TextView) bindings[8]);
    this.contentText.setTag(null);
    this.countText = ((android.widget.TextView) bindings[11]);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * The constructor's invalidateAll overwrites this -1L start value with 0x8 before any pass.
   */
  private long mDirtyFlags = -1L;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
      case 11 :
        setPinnedMessage((com.belrivan.corp.pear.bean.PinnedMessageFragmentBean) variable);
        return true;
    }
    return false;
  }

  public void setPinnedMessage(PinnedMessageFragmentBean pinnedMessage) {
    // Registering first moves the observer from any previous bean to this one, so only the current
    // bean's changes mark bits.
    updateRegistration(0, pinnedMessage);
    this.pinnedMessage = pinnedMessage;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  /**
   * Maps a property id from the bean to the bit of the view group that uses it; unlisted ids
   * return false and mark nothing. For example, id 8 sets 0x4, which only mask 0xd contains, so
   * only the time text is rewritten.
   */
  private boolean onBeanChanged(PinnedMessageFragmentBean bean, int fieldId) {
    switch (fieldId) {
      // Id 0 sets the same bit as a new bean, so every group refreshes.
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
      case 8: {
        synchronized (this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
      case 13: {
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is registered, so any other slot id is ignored.
    switch (localFieldId) {
      case 0 :
        return onBeanChanged((PinnedMessageFragmentBean) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the lock keeps bits raised by the bean during this pass
    // for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String contentTextValue = null;
    com.belrivan.corp.pear.bean.PinnedMessageFragmentBean bean = this.pinnedMessage;
    java.lang.String beanName = null;
    int iconOneBackground = 0;
    int nameVisibility;
    int avatarBackground;
    int iconThreeBackground;
    java.lang.String timeTextValue;
    int iconTwoVisibility;

    // 0xf covers all four bits, and every group mask below lies inside it. When none is set, the
    // else branch leaves the defaults and no group is applied.
    if ((dirtyFlags & 0xfL) != 0) {
      // The icon group runs for a new bean or invalidateAll (0x1 or 0x8); a null bean is treated
      // as having no icon texts and no items.
      if ((dirtyFlags & 0x9L) != 0) {
        java.lang.String beanIconTwoText;
        java.lang.String beanIconThreeText;
        List<String> beanItems;
        if (bean != null) {
          beanIconThreeText = bean.getIconThreeText();
          beanIconTwoText = bean.getIconTwoText();
          beanItems = bean.items;
        } else {
          beanItems = null;
          beanIconTwoText = null;
          beanIconThreeText = null;
        }
        boolean iconThreeTextIsNull = beanIconThreeText == null;
        boolean iconTwoTextIsNull = beanIconTwoText == null;
        // The item list is read straight from the field, not through a getter, and is null when
        // the bean is null.
        contentTextValue = ConvertUtil.formatItemCount(beanItems);
        if ((dirtyFlags & 0x9L) != 0) {
          if (iconThreeTextIsNull) {
            dirtyFlags |= 0x80L;
          } else {
            dirtyFlags |= 0x40L;
          }
        }
        if ((dirtyFlags & 0x9L) != 0) {
          if (iconTwoTextIsNull) {
            dirtyFlags |= 0x20L | 0x2000L;
          } else {
            dirtyFlags |= 0x10L | 0x1000L;
          }
        }
        // Each image depends only on whether a text is null. A null iconThreeText picks
        // ic_device_phone, and a null iconTwoText hides iconTwo and gives iconOne ic_mode_wifi, so
        // iconOne's image follows iconTwoText.
        iconThreeBackground = iconThreeTextIsNull ? R.mipmap.ic_device_phone : R.mipmap.ic_device_location;
        iconTwoVisibility = iconTwoTextIsNull ? View.GONE : View.VISIBLE;
        iconOneBackground = iconTwoTextIsNull ? R.mipmap.ic_mode_wifi : R.mipmap.ic_mode_gps;
      } else {
        iconThreeBackground = 0;
        iconTwoVisibility = 0;
        contentTextValue = null;
        iconOneBackground = 0;
      }
      // The name group's mask 0xb adds bit 0x2, so a change to property 13 reaches here without
      // redoing the icons.
      if ((dirtyFlags & 0xbL) != 0) {
        if (bean != null) {
          beanName = bean.getName();
        } else {
          beanName = null;
        }
        boolean nameIsNull = beanName == null;
        if ((dirtyFlags & 0xbL) != 0) {
          if (nameIsNull) {
            dirtyFlags |= 0x200L | 0x800L;
          } else {
            dirtyFlags |= 0x100L | 0x400L;
          }
        }
        // A null name gives ic_state_normal and hides the views; a non-null name gives
        // ic_state_abnormal and shows them.
        avatarBackground = nameIsNull ? R.mipmap.ic_state_normal : R.mipmap.ic_state_abnormal;
        nameVisibility = nameIsNull ? View.GONE : View.VISIBLE;
      } else {
        avatarBackground = 0;
        nameVisibility = 0;
        beanName = null;
      }
      if ((dirtyFlags & 0xdL) != 0) {
        // A null bean formats time 0L rather than skipping the call, so timeText is still written
        // on every 0xd pass.
        timeTextValue = ConvertUtil.formatShortTime(bean != null ? bean.getTime() : 0L);
      } else {
        timeTextValue = null;
      }
    } else {
      nameVisibility = 0;
      avatarBackground = 0;
      iconThreeBackground = 0;
      timeTextValue = null;
      iconTwoVisibility = 0;
    }
    // batch finished
    if ((dirtyFlags & 0xbL) != 0) {
      // timeText's visibility follows the name, not the time, so a property 8 change rewrites its
      // text but cannot show or hide it.
      this.frameTwo.setVisibility(nameVisibility);
      this.avatarImage.setBackgroundResource(avatarBackground);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, beanName);
      this.timeText.setVisibility(nameVisibility);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeTextValue);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // iconOneBackground gets a resource only inside the 0x9 branch, which is exactly when this
      // block runs.
      this.iconOne.setBackgroundResource(iconOneBackground);
      this.iconTwo.setVisibility(iconTwoVisibility);
      this.iconThree.setBackgroundResource(iconThreeBackground);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, contentTextValue);
    }
  }

  public static PinnedMessageFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
    // Throws for any view not tagged with this layout, including one with no tag.
    if (!"layout/pinned_message_fragment_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new PinnedMessageFragmentBinding(bindingComponent, view);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 alone matches all three masks 0x9, 0xb and 0xd, so a full refresh rewrites every
      // group.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }
}
