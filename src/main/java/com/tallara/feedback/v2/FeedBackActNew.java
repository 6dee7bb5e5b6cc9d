package com.tallara.feedback.v2;

import com.tallara.feedback.FeedBackAct;

/**
 * The same web page as FeedBackAct, for apps that use the common info page.
 */
public class FeedBackActNew extends FeedBackAct {
}
