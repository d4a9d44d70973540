package com.igexin.sdk.message;

/**
 * Stand-in for the Getui push SDK (com.igexin.sdk, a push service that is not rebuilt): the answer
 * to a command sent to the push service. The stand-in takes no commands, so none is ever made.
 */
public class GTCmdMessage {
}
