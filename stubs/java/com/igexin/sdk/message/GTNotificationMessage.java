package com.igexin.sdk.message;

/**
 * Stand-in for the Getui push SDK (com.igexin.sdk, a push service that is not rebuilt): a
 * notification message. The stand-in shows no notifications, so none is ever made.
 */
public class GTNotificationMessage {
}
