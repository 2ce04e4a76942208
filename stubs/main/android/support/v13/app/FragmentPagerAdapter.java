/*
 * Stand-in for support-v13's FragmentPagerAdapter, which no registry reached here serves.
 * Only what DashboardPagerAdapter and ViewPager call: each page's fragment is added to the
 * pager through the activity's FragmentManager, reattached when the page comes back, and told
 * by setUserVisibleHint whether it is the page shown.
 */
package android.support.v13.app;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter extends PagerAdapter {
	private final FragmentManager manager;
	private FragmentTransaction pending;
	private Fragment shown;

	public FragmentPagerAdapter(FragmentManager manager) {
		this.manager = manager;
	}

	public abstract Fragment getItem(int position);

	private FragmentTransaction transaction() {
		if (pending == null) {
			pending = manager.beginTransaction();
		}
		return pending;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// This stub differs from support-v13 in two ways: tags use the position, with no getItemId
		// to override, and nothing calls setMenuVisibility.
		String tag = "page:" + container.getId() + ":" + position;
		Fragment fragment = manager.findFragmentByTag(tag);
		if (fragment != null) {
			transaction().attach(fragment);
		} else {
			fragment = getItem(position);
			transaction().add(container.getId(), fragment, tag);
		}
		if (fragment != shown) {
			fragment.setUserVisibleHint(false);
		}
		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		transaction().detach((Fragment) object);
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		if (object != shown) {
			if (shown != null) {
				shown.setUserVisibleHint(false);
			}
			shown = (Fragment) object;
			shown.setUserVisibleHint(true);
		}
	}

	@Override
	public void finishUpdate(ViewGroup container) {
		if (pending != null) {
			pending.commitAllowingStateLoss();
			pending = null;
			manager.executePendingTransactions();
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return ((Fragment) object).getView() == view;
	}
}
