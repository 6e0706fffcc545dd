// Stand-in for jt400's com.ibm.as400.access.ConnectionPoolException (a connection pool fails to give
// a connection to the IBM i host). The library names it only in throws clauses.
package com.ibm.as400.access;

public class ConnectionPoolException extends Exception {

	private static final long serialVersionUID = 1L;
}
