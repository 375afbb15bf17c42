package com.tellalin.saas.dispatch.base;

/**
 * 由FragmentManager切换(show/hide)的Fragment基类，钩子与BaseFragment相同
 */
public abstract class FmBaseFragment<P> extends BaseFragment<P> {
}
