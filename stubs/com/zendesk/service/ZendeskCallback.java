package com.zendesk.service;

/**
 * Stand-in for the Zendesk SDK's ZendeskCallback, the callback type of the SDK's own model interfaces under
 * zendesk/support/guide (none of its members is used).
 */
public abstract class ZendeskCallback<T> {
}
