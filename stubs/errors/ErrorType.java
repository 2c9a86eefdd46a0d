// Stand-in for the ads SDK's error type; the project uses no value of it.
package errors;

public enum ErrorType {
}
