package com.valrerel.app;

/**
 * 查看原图（ArticlePageActivity 的图片链接），与 ImageViewActivity 相同
 */
public class ImageActivity extends ImageViewActivity
{
}
