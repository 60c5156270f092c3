package com.ca.mobiledevops;

public final class R {
}
