package com.evvovik.stock.dszt.browser.video;

import com.evvovik.stock.dszt.browser.PageInnerBrowser;

/**
 * The video chrome client of PageInnerBrowser, which is both the page and its activity.
 */
public class PageInnerVideoWebChromeClient extends VideoWebChromeClient {

    public PageInnerVideoWebChromeClient(PageInnerBrowser page, IVideoWebChromeClent listener) {
        super(page, page, listener);
    }
}
