/*
 * Shows one fragment in a container by hiding the current one. It reuses a fragment already
 * registered under the target class's simple name, or creates and adds a new one. The bundle is
 * merged into the shown fragment's arguments.
 */
package com.jalnorix.syflsq.util;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.Observable;

public class FragmentSwitcher extends Observable {
	/**
	 * 切换Fragment
	 * 
	 * @param fragmentManager
	 *            当前Activity的FragmentMananger
	 * @param containerLayoutId
	 *            要置换内容的容器
	 * @param currentFragment
	 *            当前显示的Fragment
	 * @param fClass
	 *            要切换到的Fragment类
	 * @param bundle
	 *            要传递到里面的数据
	 */
	public static Fragment switchFragment(FragmentManager fragmentManager,
			int containerLayoutId, Fragment currentFragment,
			Class<? extends Fragment> fClass, Bundle bundle,
			boolean isAddToBackStack) {
		FragmentTransaction ft = fragmentManager.beginTransaction();
		Fragment fragment = null;

		// FooFragment is tagged "FooFragment", so this method adds at most one instance of each
		// class to a manager.
		String tag = fClass.getSimpleName();

		fragment = fragmentManager.findFragmentByTag(tag);
		if (fragment != null) {
			// An already added fragment is reused, not recreated.
			// 修改Fragment的参数
			if (fragment.getArguments() != null && bundle != null) {
				fragment.getArguments().putAll(bundle);
			}
			// Switching to the fragment already shown commits nothing and adds no back stack
			// entry.
			if (fragment != currentFragment) {
				if (currentFragment != null)
					ft.hide(currentFragment);
				ft.show(fragment);
				if (isAddToBackStack) {
					ft.addToBackStack(null);
				}
				ft.commit();
			}
		} else {
			try {
				// newInstance needs an accessible no-argument constructor. On failure the
				// exception is printed and fragment stays null.
				fragment = fClass.newInstance();
			} catch (InstantiationException e1) {
				e1.printStackTrace();
			} catch (IllegalAccessException e1) {
				e1.printStackTrace();
			}

			if (fragment != null && bundle != null && !bundle.isEmpty()) {
				Bundle fragArgs = fragment.getArguments();
				if (fragArgs != null) {
					fragArgs.putAll(bundle);
				} else {
					// setArguments is used only here, before the fragment is added. An existing
					// fragment's arguments are changed in place instead.
					fragment.setArguments(bundle);
				}
			}

			if (currentFragment != null)
				ft.hide(currentFragment);
			ft.add(containerLayoutId, fragment, tag);
			if (isAddToBackStack) {
				ft.addToBackStack(null);
			}
			ft.commit();

		}
		return fragment;
	}
}
