package com.ck.cloud.base;

/**
 * Presenter of a screen. The screens of this app create none (createPresenter returns null).
 */
public class BasePresenter {
}
