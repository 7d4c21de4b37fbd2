/*
 * Two-method contract for opening and closing a drawer.
 */
package com.beldaro.alc.widget;

public interface DrwrCtrlrIntf {
	public void openDrwr();
	public void closeDrwr();
}
