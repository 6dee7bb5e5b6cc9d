package com.jh.adapters;

/** Stand-in for the Dbt ad SDK (stubs/, named in the README): the adapter that served a native ad. */
public class DAUFeedNativeAdapter {
}
