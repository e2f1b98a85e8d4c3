/*
 * Subclass of BaseActivity that adds nothing of its own.
 */
package com.valrerel.app;

public class BaseArticleActivity extends BaseActivity {
}
