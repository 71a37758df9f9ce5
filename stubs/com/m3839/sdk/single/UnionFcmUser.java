// Stand-in for the anti-addiction login SDK (a sign-in service): no network call, no UI.
package com.m3839.sdk.single;

public class UnionFcmUser {
}
