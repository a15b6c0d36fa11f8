/*
 * Singleton field item for an absent field: it reports that it does not exist, ignores every
 * setter and serializes to zero bytes.
 */
package com.wellebex.message.fields;

import com.wellebex.message.template.HsFieldPresence;

/**
 * The absent field: one shared instance, compared by identity.
 */
public class HsNoneItem extends HsFieldItem {
	public static final HsNoneItem NoneItem = new HsNoneItem();

	private HsNoneItem() {
	}

	@Override
	public boolean isExist() {
		return false;
	}

	@Override
	public void setExist(boolean isExist) {
	}

	@Override
	public void setInt32(int value) {
	}

	@Override
	public void setUint32(long value) {
	}

	@Override
	public void setInt64(long value) {
	}

	@Override
	public void setRawData(byte[] data) {
	}

	@Override
	public void setString(String str) {
	}

	@Override
	public byte[] serialize(HsFieldPresence presence) {
		// A fresh empty array, so writing this item adds no bytes to the output.
		return new byte[0];
	}
}
