package harmonised.pmmo.api.enums;

/** Stand-in for harmonised.pmmo.api.enums.ReqType (Project MMO): the kinds of requirement. */
public enum ReqType {
    USE
}
