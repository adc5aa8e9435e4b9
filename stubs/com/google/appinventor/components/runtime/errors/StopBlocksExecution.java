// Stand-in for the app builder's runtime, written from Screen7's calls: stops a running event
// handler on purpose, without an error.
package com.google.appinventor.components.runtime.errors;

public class StopBlocksExecution extends RuntimeException {}
