// Stand-in for the ads SDK's remote ad loader builder creator; only the members this project calls.
package app.ads;

import dynamic.RemoteObjectCreator;

public class AdLoaderBuilderCreator extends RemoteObjectCreator {
}
