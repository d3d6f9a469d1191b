package app.presenter;

import base.BasePresenter;

/**
 * 提供默认的空实现
 */
public class DefaultPresenter extends BasePresenter<Object> {

}
