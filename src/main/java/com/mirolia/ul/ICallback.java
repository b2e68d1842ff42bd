/*
 * A single no-argument hook; AppActivity passes one to run its SDK setup.
 */
package com.mirolia.ul;

public interface ICallback {
	void doCallback();
}
