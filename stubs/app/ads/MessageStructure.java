// Stand-in for the ads SDK's message structure; only the members this project calls.
package app.ads;

public class MessageStructure {
}
