/*
 * Keeps an editable tree of rule entries, where each bean holds its shown children, tracks
 * children added and removed since loading in two side lists, and points up to a parent. Edits
 * through addValue, removeChecked and setEntryValue update these lists and call setModified, which
 * carries the modified flag up the parent chain and to an optional listener, while
 * setModifiedSaved likewise climbs to the root. Children are matched by value order rather than by
 * reference, so orders must be unique within one parent. setEditStateEntries should run before
 * addValue so that mLastOrder matches the loaded entries. revertValue undoes pending edits, and
 * toPublishState turns the tree into plain RulesDataBean objects.
 */
package com.belrivan.corp.pear.bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EditaleRulesDataBean extends RulesDataBean {
	

	/**
	 * Loaded children the user removed; revertValue puts them back into the shown list.
	 */
	private List<EditaleRulesDataBean> mDelEditableEntries;
	/**
	 * Children added since loading, created on the first addValue; a new child that is removed
	 * again is dropped from here instead of being recorded as deleted.
	 */
	private List<EditaleRulesDataBean> mAddEditableEntries;

	/**
	 * Children whose setChecked(true) reached this bean as parent, created on first use;
	 * removeChecked deletes them all.
	 */
	private List<EditaleRulesDataBean> mCheckedList; 
	
	/**
	 * Entry value captured by the first setEntryValue call and restored by revertValue.
	 */
	private String mOldValue;
	

	private List<EditaleRulesDataBean> mEditableEntries;
	private boolean isModified = false;
	
	/**
	 * Passed up the parent chain by setModifiedSaved; addValue, removeChecked, revertValue and a
	 * changed setEntryValue set it to false.
	 */
	private boolean isModifiedSaved;
	
	private boolean isChecked = false;
	/**
	 * Highest value order handed out so far. Example: loaded orders 1, 3, 5 leave 5 here, so the
	 * next added child gets 6.
	 */
	private int mLastOrder;
	
	private EditaleRulesDataBean mParent;
	private ModifiedStateChangeListener mModifiedStateChangeListener;

	{	
		// Only the shown and deleted lists exist from the start; the added and checked lists are
		// created lazily, which is why their users check for null.
		mEditableEntries = new ArrayList<EditaleRulesDataBean>();
		mDelEditableEntries = new ArrayList<EditaleRulesDataBean>();
	}

	public interface ModifiedStateChangeListener {

		void onModifiedStateChange(boolean modified);
	}

	/**
	 * Called on the parent from a child's setChecked(true), which only calls it on a state change,
	 * so one child is not added twice that way.
	 */
	private boolean addCheckList(EditaleRulesDataBean bean) {
		if (mCheckedList == null) {
			mCheckedList = new ArrayList<EditaleRulesDataBean>();
		}
		mCheckedList.add(bean);
		return true;
	}
	
	private void addToDelList(EditaleRulesDataBean bean) {
		if (bean == null) {
			return;
		}
		if (mDelEditableEntries == null ) {
			mDelEditableEntries =  new ArrayList<EditaleRulesDataBean>();
		}		
		mDelEditableEntries.add(bean);
	}
	
	private void removeAllFromList(List<EditaleRulesDataBean> list) {
		if (list == null) {
			return;
		}
		// removeFromList deletes entries from mAddEditableEntries, so iterating that list directly
		// while it is passed in would throw ConcurrentModificationException.
		ArrayList<EditaleRulesDataBean> array = new ArrayList<EditaleRulesDataBean>(list.size());
		for (EditaleRulesDataBean value : list) {
			array.add(value);
		}
		for (EditaleRulesDataBean value : array) {
			removeFromList(value);
		}
	}
	
	/**
	 * Removes only the first checked child with the same value order; an unmatched bean leaves the
	 * list unchanged.
	 */
	private void removeCheckList(EditaleRulesDataBean bean) {
		if (mCheckedList != null) {
			int total = mCheckedList.size();
			for(int index = 0; index < total; index++) {
				int currentOrder = mCheckedList.get(index).getValueOrder();
				if (bean.getValueOrder() == currentOrder) {
					mCheckedList.remove(index);
					break;
				}
			}			
		}
	}
	
	/*
	 * 
	 * remember if bean in the list return true;
	 */
	private boolean removeFromAddList(EditaleRulesDataBean bean) {
		if (mAddEditableEntries != null) {
			int total = mAddEditableEntries.size();
			for(int index = 0; index < total; index++) {
				int currentOrder = mAddEditableEntries.get(index).getValueOrder();
				if (bean.getValueOrder() == currentOrder) {
					mAddEditableEntries.remove(index);
					return true;
				}
			}			
		}
		return false;
	}
	
	/**
	 * Entries that were not newly added are remembered as deleted,
	 * then the bean is removed from the shown list.
	 * 
	 * @param bean
	 * @return true if the bean was in the shown list
	 */
	private boolean removeFromList(EditaleRulesDataBean bean) {

		// The add list is checked first, so a child added and removed in the same session leaves
		// no trace, while any other child is recorded for revertValue to restore.
		if (removeFromAddList(bean) != true) {
			addToDelList(bean);
		} 
		return removeFromShowList(bean);
	}
	
	
	/**
	 * Removes only the first shown child with the same value order; returns false for a null bean
	 * or when nothing matches.
	 */
	private boolean removeFromShowList(EditaleRulesDataBean bean) {
		
		if (mEditableEntries == null || bean == null) {
			return false;
		}
		int total = mEditableEntries.size();
		for (int index = 0; index < total; index++) {
			int currentOrderNo = mEditableEntries.get(index).getValueOrder();
			if (currentOrderNo == bean.getValueOrder()) {
				mEditableEntries.remove(index);
				return true;
			}
		}			
		
		return false;
	}
	
	/**
	 * Recurses through toPublishState, so the whole subtree below this bean is converted.
	 */
	private List<RulesDataBean> subBeanToPublishState() {
		List<RulesDataBean> sub = new ArrayList<RulesDataBean>();
		for (EditaleRulesDataBean  editableBean: getEditStateEntries()) {
			sub.add(editableBean.toPublishState());
		}
		return sub;
	}
	
	/**
	 * The order is taken after incrementing. Example: after setEditStateEntries with an empty list
	 * mLastOrder is -1, so the first added child gets 0 and the next 1. The child's parent is not
	 * set here.
	 */
	public void addValue(EditaleRulesDataBean bean) {
		if(mAddEditableEntries == null) {
			mAddEditableEntries = new ArrayList<EditaleRulesDataBean>();	
		}
		setModified(true);
		setModifiedSaved(false);
		
		mAddEditableEntries.add(bean);
		//引用内部计数，保证order的正确
		mLastOrder++;
		bean.setValueOrder(mLastOrder);
		mEditableEntries.add(bean);
	}
	
	/*
	 * 判断是否删除了所有的数组
	 */
	public boolean checkIfDelAll() {
		
		// True only when all three lists exist, no additions are pending and the deleted count
		// equals the shown count; a bean whose add list was never created returns false.
		return mDelEditableEntries != null && mEditableEntries != null && mAddEditableEntries != null && mDelEditableEntries.size()
				== mEditableEntries.size() && mAddEditableEntries.size() == 0;
	}
	

	@Override
	public EditaleRulesDataBean clone() {
		EditaleRulesDataBean copy = new EditaleRulesDataBean();
		copy.isChecked = false;
		copy.mParent = this.mParent;
		copy.entryKey = this.entryKey;
		copy.entryValue = this.entryValue;
		copy.mEditableEntries = new ArrayList<EditaleRulesDataBean>();
		List<EditaleRulesDataBean>  entries = this.getEditStateEntries();
		if (entries != null) {
			for (EditaleRulesDataBean bean : entries) {
				copy.mEditableEntries.add(bean.clone());
			}
		}
		return copy;
		
	}
	
	@Override
	public boolean equals(Object o) {
		if (o instanceof EditaleRulesDataBean) {
			EditaleRulesDataBean bean = (EditaleRulesDataBean)o;
			if (mEditableEntries != null && (mEditableEntries.equals(bean.getEntries()))) {
				return true;
			}
		}
		return false;
	}
	
	public List<EditaleRulesDataBean> getEditStateEntries() {
		return mEditableEntries;
	}

	public int getLastOrder() {
		return mLastOrder;
	}

	public EditaleRulesDataBean getParent() {
		return mParent;
	}

	public boolean isCheck() {
		return isChecked;
	}


	public boolean isModified() {
		return isModified;
	}


	public boolean isModifiedSaved() {
		return isModifiedSaved;
	}
	
	/**
	 * Updates the modified state, keeps it set while a child is still modified,
	 * and passes the change on to the parent and the listener.
	 * 
	 * @param modifiedState
	 */
	public void notifyModified(boolean modifiedState) {
		if (isModified != modifiedState) {
			isModified = modifiedState;
			
			// Clearing is refused while any child is still modified. Example: passing false while
			// one child is modified sets the flag back to true, and the parent and listener are
			// told true.
			if (modifiedState != true) {
				for (EditaleRulesDataBean bean : getEditStateEntries()) {
					if (bean.isModified) {
						isModified = true;
					}
				}
			}
			if (mParent != null) {
				// The parent repeats the same check, so a change climbs until a level whose flag
				// does not change.
				mParent.notifyModified(isModified);
			}
			
			if (mModifiedStateChangeListener != null) {
				mModifiedStateChangeListener.onModifiedStateChange(isModified);
			}
		}
	}

	
	public void removeChecked() {
		
		// Checked children that were loaded go to the deleted list; newly added ones are simply
		// dropped.
		removeAllFromList(mCheckedList);
		if (mCheckedList != null) {
			for (EditaleRulesDataBean value : mCheckedList) {
				// The field is set directly because setChecked(false) would call removeCheckList
				// here and change mCheckedList during this loop.
				value.isChecked = false;
			}
			mCheckedList.clear();
		}
		
		//update the model status
		if (mDelEditableEntries!= null && mDelEditableEntries.size() != 0 || 
				mAddEditableEntries != null && mAddEditableEntries.size() != 0) {
			setModified(true);
		} else {
			setModified(false);
		}
		setModifiedSaved(false);
	}
	
	public void revertValue() {
		if (isModified()) {
			if (mOldValue != null) {
				entryValue = mOldValue;
			}
			setModifiedSaved(false);
			setChecked(false);
			if (mDelEditableEntries != null) {
				// Deleted children are appended at the end, so the sort below restores their
				// places. Example: orders 1, 2, 3 with 2 deleted show as 1, 3, become 1, 3, 2 here
				// and 1, 2, 3 after sorting.
				mEditableEntries.addAll(mDelEditableEntries);
				mDelEditableEntries.clear();
			}
			if (mAddEditableEntries != null) {
				// Each added child is still in the add list, so removeFromList drops it without
				// recording a deletion.
				removeAllFromList(mAddEditableEntries);
				mAddEditableEntries.clear();
			}
			Collections.sort(mEditableEntries, new Comparator<EditaleRulesDataBean>() {
				public int compare(EditaleRulesDataBean lhs, EditaleRulesDataBean rhs) {
					return lhs.getValueOrder() -  rhs.getValueOrder();
				}

			});
			// revert the model status to unmodified status
			setModified(false);
		}
	}
	
	/*
	 * 
	 * always returns true;
	 */
	public boolean setChecked(boolean isChecked) {
		// Only a real change touches the parent's checked list; a bean without a parent just
		// stores the flag.
		if (this.isChecked != isChecked) {
			this.isChecked= isChecked;
			if(mParent != null) {
				if (isChecked == true) {
					mParent.addCheckList(this);
				} else {
					mParent.removeCheckList(this);
				}
				return true;
			}
			return true;
		}
		return true;
	}
	
	/*
	 * sorts the entries by value order; mLastOrder becomes -1 for an empty list
	 */
	public void setEditStateEntries(List<EditaleRulesDataBean> entries) {
		if (entries != null) {
			// Sorts the given list in place and keeps that same list object, so later edits here
			// also change the caller's list.
			Collections.sort(entries, new Comparator<EditaleRulesDataBean>() {

				public int compare(EditaleRulesDataBean lhs,
						EditaleRulesDataBean rhs) {
					return lhs.getValueOrder() -  rhs.getValueOrder();
				}
			});
			int size = entries.size();
			if (size == 0) {
				mLastOrder = -1;
			} else {
				mLastOrder = entries.get(size - 1).getValueOrder();
			}
			mEditableEntries = entries;
		}
		
	}

	public void setEditableEntries(List<EditaleRulesDataBean> entries) {
		// Unlike setEditStateEntries, this neither sorts nor updates mLastOrder.
		mEditableEntries = entries;
	}

	
	@Override
	public void setEntryKey(String entryKey) {
		this.entryKey = entryKey;
	}

	@Override
	public void setEntryValue(String entryValue) {
		// The first call snapshots the current value. Example: a value set from a to b is marked
		// modified, and setting a again clears the flag.
		if (mOldValue == null) {
			mOldValue = getEntryValue();
		}
		if (mOldValue != null && mOldValue.equals(entryValue)) {
			this.entryValue = entryValue;
			setModified(false);
		} else {
			setModified(true);
			setModifiedSaved(false);
			this.entryValue = entryValue;
		}
	}

	public void setModified(boolean modified) {
		// Calls notifyModified only on a change, so repeated calls reach neither the parent nor
		// the listener.
		if (isModified != modified) {
			notifyModified(modified);
		}
	}

	public void setModifiedSaved(boolean isModifiedSaved){
		this.isModifiedSaved = isModifiedSaved;
		// Climbs to the root even when the parent already holds the same value.
		if (mParent != null) {
			mParent.setModifiedSaved(isModifiedSaved);
		}
	}
	
	public void setModifiedStateChangeListener(
			ModifiedStateChangeListener modifiedStateChangeListener) {
		mModifiedStateChangeListener = modifiedStateChangeListener;
	}

	public void setNewEntryValueThatCannotRevert(String entryValue) {
		// Writes the value without touching mOldValue or the modified flags.
		this.entryValue = entryValue;
	}

	public void setParent(EditaleRulesDataBean parent) {
		mParent = parent;
	}

	public void setValueId(int valueId) {
		this.valueId = valueId;
	}

	public int size() {
		// Counts shown children only, not pending deletions.
		return mEditableEntries.size();
	}

	public RulesDataBean toPublishState() {
		// Editing lists, flags, parent and listener are not carried into the published bean.
		RulesDataBean bean = new RulesDataBean();
		
		bean.entryKey = this.getEntryKey();
		bean.entryValue = this.getEntryValue();
		bean.valueId = this.getValueId();
		bean.mValueOrder = this.getValueOrder();
		
		bean.entries = subBeanToPublishState();
		
		return bean;
	}
	
}
