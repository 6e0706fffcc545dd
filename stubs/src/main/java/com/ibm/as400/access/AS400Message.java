// Stand-in for jt400's com.ibm.as400.access.AS400Message (a message the IBM i host sends back from
// a program call): only the member the library calls.
package com.ibm.as400.access;

public class AS400Message {

	private String texto;

	public String getText() {
		return texto;
	}
}
