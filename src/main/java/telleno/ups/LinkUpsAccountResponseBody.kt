package telleno.ups

/**
 * The answer to connectUpsAccount and createUpsAccount; callers read only whether it succeeded.
 */
class LinkUpsAccountResponseBody
