/* Stand-in for AgentWeb (not served by any registry): type only, for a field the app never assigns. */
package com.just.agentweb;

public class AgentWeb {
}
