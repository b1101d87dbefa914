/*
 * Converts the vCard AGENT property, which holds either a URL or an embedded vCard. Parsing treats
 * a value with a known data type as an escaped URL. With no data type, parsing throws
 * EmbeddedVCardException carrying a holder for the new Agent, leaving the caller to read the
 * nested vCard. Writing returns the URL, throws for an embedded vCard, and otherwise throws
 * SkipMeException.
 */
package scribe;

import ezvcard.io.EmbeddedVCardException;
import ezvcard.io.SkipMeException;

import parameter.PropertyParameters;
import parse.ParseContext;
import property.Agent;
import values.PropertyValues;
import vcard.Messages;
import app.vcard.model.PropertyCollection;
import vcard.VCardDataType;
import app.vcard.model.VCardVersion;
import app.vcard.WriterContext;

/**
 * Marshals {@link Agent AGENT} properties.
 */
public final class AgentScribe extends PropertyScribe<Agent> {
    public AgentScribe() {
        super(Agent.class, "AGENT");
    }

    @Override
    public final VCardDataType getDefaultDataType(VCardVersion version) {
        return null;
    }

    @Override
    public final VCardDataType getDataType(Agent property, VCardVersion version) {
        // Only a URL agent has a data type: URL in 2.1 and URI in later versions. An embedded
        // vCard gets null, which parse treats as the embedded case.
        if (property.url != null) {
            return (version == VCardVersion.V2_1) ? VCardDataType.URL : VCardDataType.URI;
        }

        return null;
    }

    @Override
    public final Agent parse(String value, VCardDataType dataType, PropertyParameters parameters, ParseContext parseContext) {
        Agent agent = new Agent();

        if (dataType == null) {
            AgentHolder agentHolder = new AgentHolder(agent);
            throw new EmbeddedVCardException(agentHolder);
        }

        String url = PropertyValues.unescape(0, value.length(), value);
        agent.url = url;
        // Clears any embedded vCard, so the parsed agent holds only the URL.
        agent.vcard = null;

        return agent;
    }

    @Override
    public final String writeValue(Agent property, WriterContext context) {
        String value = property.url;
        if (value != null) {
            return value;
        }

        PropertyCollection vcard = property.vcard;
        if (vcard != null) {
            throw new EmbeddedVCardException(vcard);
        }

        Messages msg = Messages.INSTANCE;
        String err = msg.getMessage("validate.8");
        throw new SkipMeException(err);
    }

    public static final class AgentHolder implements EmbeddedVCardException.a_2 {
        public final Agent agent;

        public AgentHolder(Agent agent) {
            this.agent = agent;
        }
    }
}
