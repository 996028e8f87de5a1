/*
 * Uses a HashMap for each level and builds every nested or wildcard level as another
 * SignatureHashMap.
 */
package dorteLin.dataStructures.map;

import java.util.HashMap;
import java.util.Map;

public class SignatureHashMap<K, V> extends SignatureMap<K, V> {

	public SignatureHashMap() {
		super();
	}
	
	@Override
	protected Map<K, Node> newMap() {
		return new HashMap<K, Node>();
	}

	@Override
	protected SignatureMap<K, V> newSigMap() {
		return new SignatureHashMap<K, V>();
	}

}
