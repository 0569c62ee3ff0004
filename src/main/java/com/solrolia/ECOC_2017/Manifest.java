/*
 * Exposes two custom permission names as string constants, each prefixed with this package name.
 */
package com.solrolia.ECOC_2017;

public final class Manifest {

	public static final class permission {
		public static final String C2D_MESSAGE = "com.solrolia.ECOC_2017.permission.C2D_MESSAGE";
		public static final String RECEIVE_ADM_MESSAGE = "com.solrolia.ECOC_2017.permission.RECEIVE_ADM_MESSAGE";
	}
}
