/*
 * Stand-in for Couchbase's N1QL query service: the subset of N1QL the code's statements use (SELECT with UNNEST, joins on
 * keys or on a condition, grouping and ordering; UPDATE ... SET; array star a[*].f), run over the DocumentStore's documents. MISSING is
 * kept apart from null as in N1QL: missing fields are left out of rows, and comparisons with MISSING or null are never
 * true.
 */
package standin.store;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.IntPredicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class N1ql {
    static final Object MISSING = new Object() {
        @Override
        public String toString() {
            return "MISSING";
        }
    };

    /** A statement that cannot be parsed or run; the message says why. */
    static final class QueryException extends RuntimeException {
        QueryException(String message) {
            super(message);
        }
    }

    private static final Set<String> RESERVED = Set.of("SELECT", "FROM", "WHERE", "USE", "KEYS", "LEFT", "INNER",
            "OUTER", "JOIN", "ON", "GROUP", "BY", "HAVING", "ORDER", "LIMIT", "OFFSET", "SET", "UNSET", "RETURNING", "AS",
            "AND", "OR", "NOT", "ASC", "DESC", "CASE", "WHEN", "THEN", "ELSE", "END", "IN", "LIKE", "BETWEEN", "IS", "NULL",
            "MISSING", "VALUED", "TRUE", "FALSE", "DISTINCT", "ALL", "RAW", "ELEMENT", "VALUE", "UNNEST", "NEST", "LET");
    private static final Set<String> AGGREGATES = Set.of("COUNT", "SUM", "MIN", "MAX", "ARRAY_AGG");
    private static final Pattern NUMBER = Pattern.compile("(\\d+(\\.\\d*)?|\\.\\d+)([eE][+-]?\\d+)?");

    private N1ql() {
    }

    /** Runs one statement; named parameters are keyed without '$', positional ones fill $1, $2, .... */
    static JsonArray run(String statement, JsonObject named, JsonArray positional) {
        Parser parser = new Parser(lex(statement), named, positional);
        Object parsed = parser.statement();
        return parsed instanceof Select s ? select(s) : update((Update) parsed);
    }

    // ---- tokens ----

    /** kind: i identifier, q `quoted identifier`, s string, n number, p $parameter, o operator, e end. */
    private record Tok(char kind, String text) {
    }

    private static List<Tok> lex(String s) {
        List<Tok> out = new ArrayList<>();
        int i = 0;
        int n = s.length();
        while (i < n) {
            char c = s.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
            } else if (c == '\'' || c == '"' || c == '`') {
                StringBuilder sb = new StringBuilder();
                int j = i + 1;
                while (true) {
                    if (j >= n) {
                        throw new QueryException("unterminated " + (c == '`' ? "identifier" : "string") + " at " + i);
                    }
                    char d = s.charAt(j);
                    if (d == c && j + 1 < n && s.charAt(j + 1) == c) {
                        sb.append(c);
                        j += 2;
                    } else if (d == c) {
                        break;
                    } else if (d == '\\' && c != '`' && j + 1 < n) {
                        char x = s.charAt(j + 1);
                        sb.append(x == 'n' ? '\n' : x == 't' ? '\t' : x == 'r' ? '\r' : x);
                        j += 2;
                    } else {
                        sb.append(d);
                        j++;
                    }
                }
                out.add(new Tok(c == '`' ? 'q' : 's', sb.toString()));
                i = j + 1;
            } else if (Character.isDigit(c) || c == '.' && i + 1 < n && Character.isDigit(s.charAt(i + 1))) {
                Matcher m = NUMBER.matcher(s).region(i, n);
                m.lookingAt();
                out.add(new Tok('n', m.group()));
                i = m.end();
            } else if (c == '$' || Character.isLetter(c) || c == '_') {
                int j = i + 1;
                while (j < n && (Character.isLetterOrDigit(s.charAt(j)) || s.charAt(j) == '_' || s.charAt(j) == '$')) {
                    j++;
                }
                out.add(c == '$' ? new Tok('p', s.substring(i + 1, j)) : new Tok('i', s.substring(i, j)));
                i = j;
            } else {
                String two = i + 1 < n ? s.substring(i, i + 2) : "";
                if (List.of("==", "!=", "<>", "<=", ">=", "||").contains(two)) {
                    out.add(new Tok('o', two));
                    i += 2;
                } else if ("=<>+-*/%()[]{},.:;".indexOf(c) >= 0) {
                    out.add(new Tok('o', String.valueOf(c)));
                    i++;
                } else {
                    throw new QueryException("unexpected character '" + c + "' at " + i);
                }
            }
        }
        out.add(new Tok('e', ""));
        return out;
    }

    // ---- syntax tree ----

    interface Expr {
        Object eval(Env env);
    }

    private record Ident(String name) implements Expr {
        public Object eval(Env env) {
            return env.lookup(name);
        }
    }

    private record Field(Expr base, String name) implements Expr {
        public Object eval(Env env) {
            return field(base.eval(env), name);
        }
    }

    private record Index(Expr base, Expr index) implements Expr {
        public Object eval(Env env) {
            Object b = base.eval(env);
            Object i = index.eval(env);
            if (!(b instanceof JsonArray a) || !(i instanceof Number num)) {
                return b == MISSING || i == MISSING ? MISSING : null;
            }
            int at = num.intValue() < 0 ? a.size() + num.intValue() : num.intValue();
            return at >= 0 && at < a.size() ? norm(a.getValue(at)) : MISSING;
        }
    }

    private record Agg(String fn, Expr arg) implements Expr {
        public Object eval(Env env) {
            if (env.group == null) {
                throw new QueryException("aggregate " + fn + " used outside a group");
            }
            List<Object> values = new ArrayList<>();
            for (Env row : env.group) {
                Object v = arg == null ? Boolean.TRUE : arg.eval(row);
                if (v != MISSING && v != null) {
                    values.add(v);
                }
            }
            if (fn.equals("COUNT")) {
                return (long) values.size();
            }
            if (fn.equals("ARRAY_AGG")) {
                return values.isEmpty() ? null : new JsonArray(values);
            }
            if (fn.equals("MIN") || fn.equals("MAX")) {
                Comparator<Object> order = N1ql::collate;
                return values.stream().max(fn.equals("MAX") ? order : order.reversed()).orElse(null);
            }
            List<Object> nums = values.stream().filter(Number.class::isInstance).toList();
            return nums.isEmpty() ? null : nums.stream().reduce(0L, (a, b) -> arith('+', a, b));
        }
    }

    private record Keyspace(String bucket, String alias) {
    }

    /** A join on keys, or on a condition (on), or an UNNEST of the array onKeys (keyspace with no bucket, the element's alias). */
    private record Join(Keyspace keyspace, boolean left, Expr onKeys, Expr on) {
    }

    /** A result term: expr [AS alias], expr.* (star with expr) or * (star without expr). */
    private record Term(Expr expr, String alias, boolean star) {
    }

    private record Order(Expr expr, boolean desc) {
    }

    private record SetTo(Expr path, Expr value) {
    }

    private static final class Select {
        boolean distinct;
        boolean raw;
        boolean aggregate;
        List<Term> terms;
        Keyspace from;
        Expr useKeys;
        final List<Join> joins = new ArrayList<>();
        Expr where;
        final List<Expr> groupBy = new ArrayList<>();
        final List<Order> orderBy = new ArrayList<>();
        Expr limit;
        Expr offset;
    }

    private static final class Update {
        Keyspace target;
        Expr useKeys;
        final List<SetTo> sets = new ArrayList<>();
        Expr where;
        Select returning;
    }

    // ---- parser ----

    private static final class Parser {
        private final List<Tok> toks;
        private final JsonObject named;
        private final JsonArray positional;
        private int p;
        private boolean aggregate;

        Parser(List<Tok> toks, JsonObject named, JsonArray positional) {
            this.toks = toks;
            this.named = named == null ? new JsonObject() : named;
            this.positional = positional == null ? new JsonArray() : positional;
        }

        Object statement() {
            Object st;
            if (acceptKw("SELECT")) {
                st = select();
            } else if (acceptKw("UPDATE")) {
                st = update();
            } else {
                throw error();
            }
            acceptOp(";");
            if (peek().kind() != 'e') {
                throw error();
            }
            return st;
        }

        private Select select() {
            Select s = new Select();
            s.distinct = acceptKw("DISTINCT");
            if (!s.distinct) {
                acceptKw("ALL");
            }
            s.raw = acceptKw("RAW") || acceptKw("ELEMENT") || acceptKw("VALUE");
            s.terms = terms();
            if (acceptKw("FROM")) {
                s.from = keyspace();
                s.useKeys = useKeys();
                while (kw("LEFT") || kw("INNER") || kw("JOIN") || kw("UNNEST")) {
                    boolean left = acceptKw("LEFT");
                    if (left) {
                        acceptKw("OUTER");
                    } else {
                        acceptKw("INNER");
                    }
                    if (acceptKw("UNNEST")) {
                        Expr array = expr();
                        String alias = alias();
                        s.joins.add(new Join(new Keyspace(null, alias == null ? implicitName(array) : alias), left, array, null));
                        continue;
                    }
                    expectKw("JOIN");
                    Keyspace joined = keyspace();
                    expectKw("ON");
                    boolean onKeys = acceptKw("KEYS");
                    Expr on = expr();
                    s.joins.add(new Join(joined, left, onKeys ? on : null, onKeys ? null : on));
                }
            }
            if (acceptKw("WHERE")) {
                s.where = expr();
            }
            if (acceptKw("GROUP")) {
                expectKw("BY");
                do {
                    s.groupBy.add(expr());
                } while (acceptOp(","));
            }
            if (acceptKw("ORDER")) {
                expectKw("BY");
                do {
                    Expr e = expr();
                    boolean desc = acceptKw("DESC");
                    if (!desc) {
                        acceptKw("ASC");
                    }
                    s.orderBy.add(new Order(e, desc));
                } while (acceptOp(","));
            }
            while (kw("LIMIT") || kw("OFFSET")) {
                if (acceptKw("LIMIT")) {
                    s.limit = expr();
                } else {
                    expectKw("OFFSET");
                    s.offset = expr();
                }
            }
            s.aggregate = aggregate;
            return s;
        }

        private Update update() {
            Update u = new Update();
            u.target = keyspace();
            u.useKeys = useKeys();
            expectKw("SET");
            do {
                Expr path = path();
                expectOp("=");
                u.sets.add(new SetTo(path, expr()));
            } while (acceptOp(","));
            if (acceptKw("WHERE")) {
                u.where = expr();
            }
            if (acceptKw("RETURNING")) {
                u.returning = new Select();
                u.returning.raw = acceptKw("RAW") || acceptKw("ELEMENT") || acceptKw("VALUE");
                u.returning.terms = terms();
            }
            return u;
        }

        private List<Term> terms() {
            List<Term> terms = new ArrayList<>();
            do {
                if (acceptOp("*")) {
                    terms.add(new Term(null, null, true));
                    continue;
                }
                Expr e = expr();
                if (op(".") && peek(1).kind() == 'o' && peek(1).text().equals("*")) {
                    p += 2;
                    terms.add(new Term(e, null, true));
                } else {
                    terms.add(new Term(e, alias(), false));
                }
            } while (acceptOp(","));
            return terms;
        }

        private Keyspace keyspace() {
            String bucket = name();
            String alias = alias();
            return new Keyspace(bucket, alias == null ? bucket : alias);
        }

        private Expr useKeys() {
            if (!acceptKw("USE")) {
                return null;
            }
            expectKw("KEYS");
            return expr();
        }

        private String alias() {
            if (acceptKw("AS")) {
                return name();
            }
            Tok t = peek();
            return t.kind() == 'q' || t.kind() == 'i' && !RESERVED.contains(t.text().toUpperCase()) ? name() : null;
        }

        private Expr path() {
            Expr e = postfix();
            Expr root = e;
            while (root instanceof Field || root instanceof Index) {
                root = root instanceof Field f ? f.base() : ((Index) root).base();
            }
            if (!(root instanceof Ident)) {
                throw new QueryException("a field path is expected before " + describe(peek()));
            }
            return e;
        }

        Expr expr() {
            Expr left = and();
            while (acceptKw("OR")) {
                Expr a = left;
                Expr b = and();
                left = env -> {
                    Object x = a.eval(env);
                    if (isTrue(x)) {
                        return true;
                    }
                    Object y = b.eval(env);
                    return isTrue(y) ? Boolean.TRUE : x == null || y == null ? null
                            : x == MISSING || y == MISSING ? MISSING : Boolean.FALSE;
                };
            }
            return left;
        }

        private Expr and() {
            Expr left = not();
            while (acceptKw("AND")) {
                Expr a = left;
                Expr b = not();
                left = env -> andValues(a.eval(env), b.eval(env));
            }
            return left;
        }

        private Expr not() {
            if (acceptKw("NOT")) {
                Expr e = not();
                return env -> {
                    Object v = e.eval(env);
                    return v == MISSING || v == null ? v : !isTrue(v);
                };
            }
            return comparison();
        }

        private Expr comparison() {
            Expr left = concat();
            Tok t = peek();
            if (t.kind() == 'o' && List.of("=", "==", "!=", "<>", "<", "<=", ">", ">=").contains(t.text())) {
                p++;
                Expr right = concat();
                IntPredicate test = switch (t.text()) {
                    case "=", "==" -> c -> c == 0;
                    case "!=", "<>" -> c -> c != 0;
                    case "<" -> c -> c < 0;
                    case "<=" -> c -> c <= 0;
                    case ">" -> c -> c > 0;
                    default -> c -> c >= 0;
                };
                return env -> compare(left.eval(env), right.eval(env), test);
            }
            if (acceptKw("IS")) {
                boolean negate = acceptKw("NOT");
                String what = peek().text().toUpperCase();
                if (!List.of("NULL", "MISSING", "VALUED").contains(what)) {
                    throw error();
                }
                p++;
                return env -> {
                    Object v = left.eval(env);
                    return switch (what) {
                        case "NULL" -> v == MISSING ? MISSING : negate != (v == null);
                        case "MISSING" -> negate != (v == MISSING);
                        default -> negate != (v != MISSING && v != null);
                    };
                };
            }
            boolean negate = kw("NOT") && List.of("BETWEEN", "LIKE", "IN").contains(peek(1).text().toUpperCase())
                    && acceptKw("NOT");
            Expr test;
            if (acceptKw("BETWEEN")) {
                Expr low = concat();
                expectKw("AND");
                Expr high = concat();
                test = env -> {
                    Object v = left.eval(env);
                    return andValues(compare(v, low.eval(env), c -> c >= 0), compare(v, high.eval(env), c -> c <= 0));
                };
            } else if (acceptKw("LIKE")) {
                Expr pattern = concat();
                test = env -> like(left.eval(env), pattern.eval(env));
            } else if (acceptKw("IN")) {
                Expr list = concat();
                test = env -> in(left.eval(env), list.eval(env));
            } else {
                return left;
            }
            return !negate ? test : env -> {
                Object v = test.eval(env);
                return v instanceof Boolean b ? !b : v;
            };
        }

        private Expr concat() {
            Expr left = additive();
            while (acceptOp("||")) {
                Expr a = left;
                Expr b = additive();
                left = env -> {
                    Object x = a.eval(env);
                    Object y = b.eval(env);
                    return x == MISSING || y == MISSING ? MISSING
                            : x instanceof String s && y instanceof String u ? s + u : null;
                };
            }
            return left;
        }

        private Expr additive() {
            Expr left = multiplicative();
            while (op("+") || op("-")) {
                char o = next().text().charAt(0);
                Expr a = left;
                Expr b = multiplicative();
                left = env -> arith(o, a.eval(env), b.eval(env));
            }
            return left;
        }

        private Expr multiplicative() {
            Expr left = unary();
            while (op("*") || op("/") || op("%")) {
                char o = next().text().charAt(0);
                Expr a = left;
                Expr b = unary();
                left = env -> arith(o, a.eval(env), b.eval(env));
            }
            return left;
        }

        private Expr unary() {
            if (acceptOp("-")) {
                Expr e = unary();
                return env -> arith('-', 0L, e.eval(env));
            }
            return postfix();
        }

        private Expr postfix() {
            Expr e = primary();
            while (true) {
                if (op(".") && !(peek(1).kind() == 'o' && peek(1).text().equals("*"))) {
                    p++;
                    Tok t = next();
                    if (t.kind() != 'i' && t.kind() != 'q') {
                        throw error(t);
                    }
                    e = new Field(e, t.text());
                } else if (op("[") && peek(1).kind() == 'o' && peek(1).text().equals("*")) {
                    // array star: a[*].f is the array of each element's f
                    p += 2;
                    expectOp("]");
                    expectOp(".");
                    String name = next().text();
                    Expr base = e;
                    e = env -> {
                        Object b = base.eval(env);
                        if (!(b instanceof JsonArray a)) {
                            return b == MISSING ? MISSING : null;
                        }
                        JsonArray out = new JsonArray();
                        for (int i = 0; i < a.size(); i++) {
                            Object v = field(norm(a.getValue(i)), name);
                            if (v != MISSING) {
                                out.add(v);
                            }
                        }
                        return out;
                    };
                } else if (acceptOp("[")) {
                    e = new Index(e, expr());
                    expectOp("]");
                } else {
                    return e;
                }
            }
        }

        private Expr primary() {
            Tok t = next();
            switch (t.kind()) {
                case 'n' -> {
                    Object v = t.text().matches("\\d+") ? (Object) Long.parseLong(t.text()) : num(Double.parseDouble(t.text()));
                    return env -> v;
                }
                case 's' -> {
                    return env -> t.text();
                }
                case 'p' -> {
                    Object v = parameter(t.text());
                    return env -> v;
                }
                case 'q' -> {
                    return new Ident(t.text());
                }
                case 'o' -> {
                    switch (t.text()) {
                        case "(" -> {
                            Expr e = expr();
                            expectOp(")");
                            return e;
                        }
                        case "{" -> {
                            return object();
                        }
                        case "[" -> {
                            List<Expr> items = new ArrayList<>();
                            if (!acceptOp("]")) {
                                do {
                                    items.add(expr());
                                } while (acceptOp(","));
                                expectOp("]");
                            }
                            return env -> {
                                JsonArray a = new JsonArray();
                                items.forEach(i -> {
                                    Object v = i.eval(env);
                                    a.add(v == MISSING ? null : v);
                                });
                                return a;
                            };
                        }
                        default -> throw error(t);
                    }
                }
                case 'i' -> {
                    String word = t.text().toUpperCase();
                    switch (word) {
                        case "TRUE", "FALSE" -> {
                            boolean b = word.equals("TRUE");
                            return env -> b;
                        }
                        case "NULL" -> {
                            return env -> null;
                        }
                        case "MISSING" -> {
                            return env -> MISSING;
                        }
                        case "CASE" -> {
                            return caseExpr();
                        }
                        case "ARRAY" -> {
                            if (!op("(")) {
                                return arrayFor();
                            }
                        }
                        default -> {
                        }
                    }
                    if (acceptOp("(")) {
                        return call(word);
                    }
                    if (RESERVED.contains(word)) {
                        throw error(t);
                    }
                    return new Ident(t.text());
                }
                default -> throw error(t);
            }
        }

        private Expr object() {
            List<Expr[]> members = new ArrayList<>();
            if (!acceptOp("}")) {
                do {
                    Expr e = expr();
                    if (acceptOp(":")) {
                        members.add(new Expr[] {e, expr()});
                    } else {
                        String name = implicitName(e);
                        if (name == null) {
                            throw new QueryException("an object member needs a name before " + describe(peek()));
                        }
                        members.add(new Expr[] {env -> name, e});
                    }
                } while (acceptOp(","));
                expectOp("}");
            }
            return env -> {
                JsonObject o = new JsonObject();
                for (Expr[] m : members) {
                    Object key = m[0].eval(env);
                    Object value = m[1].eval(env);
                    if (key instanceof String k && value != MISSING) {
                        o.put(k, value);
                    }
                }
                return o;
            };
        }

        /** ARRAY expr FOR name IN expr [WHEN condition] END: the mapped elements that meet the condition. */
        private Expr arrayFor() {
            Expr mapped = expr();
            expectKw("FOR");
            String name = name();
            expectKw("IN");
            Expr source = expr();
            Expr when = acceptKw("WHEN") ? expr() : env -> true;
            expectKw("END");
            return env -> {
                Object list = source.eval(env);
                if (!(list instanceof JsonArray a)) {
                    return list == MISSING ? MISSING : null;
                }
                JsonArray out = new JsonArray();
                for (int i = 0; i < a.size(); i++) {
                    Env e = env.copy();
                    e.vars.put(name, norm(a.getValue(i)));
                    if (isTrue(when.eval(e))) {
                        Object v = mapped.eval(e);
                        out.add(v == MISSING ? null : v);
                    }
                }
                return out;
            };
        }

        private Expr caseExpr() {
            List<Expr[]> whens = new ArrayList<>();
            while (acceptKw("WHEN")) {
                Expr when = expr();
                expectKw("THEN");
                whens.add(new Expr[] {when, expr()});
            }
            Expr otherwise = acceptKw("ELSE") ? expr() : env -> null;
            expectKw("END");
            if (whens.isEmpty()) {
                throw error();
            }
            return env -> {
                for (Expr[] w : whens) {
                    if (isTrue(w[0].eval(env))) {
                        return w[1].eval(env);
                    }
                }
                return otherwise.eval(env);
            };
        }

        private Expr call(String fn) {
            if (AGGREGATES.contains(fn)) {
                Expr arg = fn.equals("COUNT") && acceptOp("*") ? null : expr();
                expectOp(")");
                aggregate = true;
                return new Agg(fn, arg);
            }
            List<Expr> args = new ArrayList<>();
            if (!acceptOp(")")) {
                do {
                    args.add(expr());
                } while (acceptOp(","));
                expectOp(")");
            }
            if (fn.equals("META")) {
                if (args.size() > 1 || args.size() == 1 && !(args.get(0) instanceof Ident)) {
                    throw new QueryException("META() takes a keyspace alias");
                }
                String alias = args.isEmpty() ? null : ((Ident) args.get(0)).name();
                return env -> {
                    String key = env.keys.get(alias == null ? env.primary : alias);
                    return key == null ? MISSING : new JsonObject().put("id", key).put("type", "json");
                };
            }
            int arity = switch (fn) {
                case "NOW_MILLIS" -> 0;
                case "LOWER", "UPPER", "TOSTRING", "CEIL" -> 1;
                case "CONTAINS", "ARRAY_CONTAINS" -> 2;
                case "ARRAY_LENGTH" -> 1;
                case "DATE_DIFF_STR" -> 3;
                case "STR_TO_MILLIS", "MILLIS_TO_STR" -> args.size() == 2 ? 2 : 1;
                case "IFMISSING", "IFNULL", "IFMISSINGORNULL", "ARRAY_APPEND" -> args.size() >= 2 ? args.size() : 2;
                default -> throw new QueryException("function " + fn + "() is not supported");
            };
            if (args.size() != arity) {
                throw new QueryException("wrong number of arguments to " + fn + "()");
            }
            return env -> {
                List<Object> a = new ArrayList<>();
                args.forEach(x -> a.add(x.eval(env)));
                return function(fn, a);
            };
        }

        private Object parameter(String name) {
            if (name.matches("\\d+")) {
                int i = Integer.parseInt(name) - 1;
                if (i < 0 || i >= positional.size()) {
                    throw new QueryException("no value for positional parameter $" + name);
                }
                return norm(positional.getValue(i));
            }
            if (!named.containsKey(name) && !named.containsKey("$" + name)) {
                throw new QueryException("no value for named parameter $" + name);
            }
            return norm(named.getValue(named.containsKey(name) ? name : "$" + name));
        }

        private String name() {
            Tok t = next();
            if (t.kind() == 'q' || t.kind() == 'i' && !RESERVED.contains(t.text().toUpperCase())) {
                return t.text();
            }
            throw error(t);
        }

        private Tok peek() {
            return toks.get(p);
        }

        private Tok peek(int ahead) {
            return toks.get(Math.min(p + ahead, toks.size() - 1));
        }

        private Tok next() {
            Tok t = toks.get(p);
            if (t.kind() != 'e') {
                p++;
            }
            return t;
        }

        private boolean kw(String word) {
            return peek().kind() == 'i' && peek().text().equalsIgnoreCase(word);
        }

        private boolean acceptKw(String word) {
            if (kw(word)) {
                p++;
                return true;
            }
            return false;
        }

        private void expectKw(String word) {
            if (!acceptKw(word)) {
                throw new QueryException(word + " expected before " + describe(peek()));
            }
        }

        private boolean op(String o) {
            return peek().kind() == 'o' && peek().text().equals(o);
        }

        private boolean acceptOp(String o) {
            if (op(o)) {
                p++;
                return true;
            }
            return false;
        }

        private void expectOp(String o) {
            if (!acceptOp(o)) {
                throw new QueryException("'" + o + "' expected before " + describe(peek()));
            }
        }

        private QueryException error() {
            return error(peek());
        }

        private QueryException error(Tok t) {
            return new QueryException("syntax error at " + describe(t));
        }

        private String describe(Tok t) {
            return t.kind() == 'e' ? "end of statement" : "'" + t.text() + "'";
        }
    }

    // ---- evaluation ----

    /** The variables of one row: keyspace aliases to documents, their keys, and the group it stands for. */
    static final class Env {
        final Map<String, Object> vars = new LinkedHashMap<>();
        final Map<String, String> keys = new HashMap<>();
        String primary;
        List<Env> group;
        JsonObject projected;

        Env copy() {
            Env e = new Env();
            e.vars.putAll(vars);
            e.keys.putAll(keys);
            e.primary = primary;
            return e;
        }

        Object lookup(String name) {
            if (vars.containsKey(name)) {
                return vars.get(name);
            }
            if (projected != null && projected.containsKey(name)) {
                return norm(projected.getValue(name));
            }
            return primary == null ? MISSING : field(vars.get(primary), name);
        }
    }

    private static JsonArray select(Select s) {
        List<Env> rows = new ArrayList<>();
        if (s.from == null) {
            rows.add(new Env());
        } else {
            Env base = new Env();
            base.primary = s.from.alias();
            for (Map.Entry<String, JsonObject> doc : documents(s.from.bucket(), s.useKeys, base).entrySet()) {
                Env e = base.copy();
                e.vars.put(s.from.alias(), doc.getValue());
                e.keys.put(s.from.alias(), doc.getKey());
                rows.add(e);
            }
        }
        for (Join join : s.joins) {
            List<Env> joined = new ArrayList<>();
            for (Env row : rows) {
                if (join.keyspace().bucket() == null) {
                    unnest(join, row, joined);
                    continue;
                }
                Map<String, JsonObject> found = documents(join.keyspace().bucket(), join.onKeys(), row);
                if (join.on() != null) { // an ANSI join: the documents of the bucket that meet the condition
                    found.entrySet().removeIf(doc -> {
                        Env e = row.copy();
                        e.vars.put(join.keyspace().alias(), doc.getValue());
                        e.keys.put(join.keyspace().alias(), doc.getKey());
                        return !isTrue(join.on().eval(e));
                    });
                }
                for (Map.Entry<String, JsonObject> doc : found.entrySet()) {
                    Env e = row.copy();
                    e.vars.put(join.keyspace().alias(), doc.getValue());
                    e.keys.put(join.keyspace().alias(), doc.getKey());
                    joined.add(e);
                }
                if (found.isEmpty() && join.left()) {
                    Env e = row.copy();
                    e.vars.put(join.keyspace().alias(), MISSING);
                    joined.add(e);
                }
            }
            rows = joined;
        }
        if (s.where != null) {
            rows.removeIf(e -> !isTrue(s.where.eval(e)));
        }
        if (s.aggregate || !s.groupBy.isEmpty()) {
            Map<String, List<Env>> groups = new LinkedHashMap<>();
            for (Env e : rows) {
                JsonArray key = new JsonArray();
                s.groupBy.forEach(g -> {
                    Object v = g.eval(e);
                    key.add(v == MISSING ? "\u0000MISSING" : v);
                });
                groups.computeIfAbsent(key.encode(), k -> new ArrayList<>()).add(e);
            }
            if (groups.isEmpty() && s.groupBy.isEmpty()) {
                groups.put("", new ArrayList<>());
            }
            rows = new ArrayList<>();
            for (List<Env> members : groups.values()) {
                Env g = members.isEmpty() ? new Env() : members.get(0).copy();
                g.group = members;
                rows.add(g);
            }
        }
        List<Object[]> results = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (Env e : rows) {
            Object value = project(s, e);
            if (value != MISSING && (!s.distinct || seen.add(Json.encode(value)))) {
                e.projected = value instanceof JsonObject o ? o : null;
                results.add(new Object[] {value, e});
            }
        }
        if (!s.orderBy.isEmpty()) {
            results.sort((a, b) -> {
                for (Order o : s.orderBy) {
                    int c = collate(o.expr().eval((Env) a[1]), o.expr().eval((Env) b[1]));
                    if (c != 0) {
                        return o.desc() ? -c : c;
                    }
                }
                return 0;
            });
        }
        int offset = count(s.offset, "OFFSET");
        int limit = s.limit == null ? Integer.MAX_VALUE : count(s.limit, "LIMIT");
        JsonArray out = new JsonArray();
        for (int i = offset; i < results.size() && out.size() < limit; i++) {
            out.add(results.get(i)[0]);
        }
        return out;
    }

    /** One row per element of the array, the element under the alias; LEFT keeps a row with none as MISSING. */
    private static void unnest(Join join, Env row, List<Env> out) {
        Object array = join.onKeys().eval(row);
        int size = array instanceof JsonArray a ? a.size() : 0;
        for (int i = 0; i < size; i++) {
            Env e = row.copy();
            e.vars.put(join.keyspace().alias(), norm(((JsonArray) array).getValue(i)));
            out.add(e);
        }
        if (size == 0 && join.left()) {
            Env e = row.copy();
            e.vars.put(join.keyspace().alias(), MISSING);
            out.add(e);
        }
    }

    private static Object project(Select s, Env e) {
        if (s.raw) {
            return s.terms.get(0).expr().eval(e);
        }
        JsonObject row = new JsonObject();
        int unnamed = 0;
        for (Term t : s.terms) {
            if (t.star() && t.expr() == null) {
                e.vars.forEach((alias, doc) -> {
                    if (doc != MISSING) {
                        row.put(alias, doc);
                    }
                });
            } else if (t.star()) {
                if (t.expr().eval(e) instanceof JsonObject o) {
                    o.fieldNames().forEach(k -> row.put(k, o.getValue(k)));
                }
            } else {
                String name = t.alias() != null ? t.alias() : implicitName(t.expr());
                Object v = t.expr().eval(e);
                if (name == null) {
                    name = "$" + ++unnamed;
                }
                if (v != MISSING) {
                    row.put(name, v);
                }
            }
        }
        return row;
    }

    private static JsonArray update(Update u) {
        Env base = new Env();
        base.primary = u.target.alias();
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonObject> doc : documents(u.target.bucket(), u.useKeys, base).entrySet()) {
            Env e = base.copy();
            e.vars.put(u.target.alias(), doc.getValue());
            e.keys.put(u.target.alias(), doc.getKey());
            if (u.where != null && !isTrue(u.where.eval(e))) {
                continue;
            }
            List<Object> values = new ArrayList<>();
            u.sets.forEach(set -> values.add(set.value().eval(e)));
            for (int i = 0; i < u.sets.size(); i++) {
                assign(doc.getValue(), segments(u.sets.get(i).path(), u.target.alias(), e), values.get(i));
            }
            if (u.returning != null) {
                Object row = project(u.returning, e);
                if (row != MISSING) {
                    out.add(row);
                }
            }
        }
        return out;
    }

    /** The field names (and array positions, a[i]) of a SET path below the document (the alias stripped). */
    private static List<Object> segments(Expr path, String alias, Env env) {
        List<Object> out = new ArrayList<>();
        Expr e = path;
        while (e instanceof Field || e instanceof Index) {
            out.add(0, e instanceof Field f ? f.name() : ((Number) ((Index) e).index().eval(env)).intValue());
            e = e instanceof Field f ? f.base() : ((Index) e).base();
        }
        String root = ((Ident) e).name();
        if (!root.equals(alias)) {
            out.add(0, root);
        }
        if (out.isEmpty()) {
            throw new QueryException("cannot SET the whole document " + alias);
        }
        return out;
    }

    private static void assign(JsonObject doc, List<Object> path, Object value) {
        Object at = doc;
        for (int n = 0; n < path.size(); n++) {
            boolean last = n == path.size() - 1;
            if (path.get(n) instanceof Integer position) {
                int i = at instanceof JsonArray a ? (position < 0 ? a.size() + position : position) : -1;
                if (i < 0 || i >= ((JsonArray) at).size()) {
                    return; // no array there, or a position outside it: nothing is set
                }
                if (last) {
                    ((JsonArray) at).getList().set(i, copy(value));
                }
                at = ((JsonArray) at).getValue(i);
                continue;
            }
            if (!(at instanceof JsonObject o)) {
                return;
            }
            String field = (String) path.get(n);
            if (last && value == MISSING) {
                o.remove(field);
            } else if (last) {
                o.put(field, copy(value));
            } else {
                if (!(o.getValue(field) instanceof JsonObject || o.getValue(field) instanceof JsonArray && path.get(n + 1) instanceof Integer)) {
                    o.put(field, new JsonObject());
                }
                at = o.getValue(field);
            }
        }
    }

    /** The documents named by keys (a key or an array of keys), or the whole bucket in key order. */
    private static Map<String, JsonObject> documents(String bucket, Expr keys, Env env) {
        if (keys == null) {
            return DocumentStore.scan(bucket);
        }
        Object k = keys.eval(env);
        List<Object> wanted = new ArrayList<>();
        if (k instanceof JsonArray a) {
            for (int i = 0; i < a.size(); i++) {
                wanted.add(a.getValue(i));
            }
        } else {
            wanted.add(k);
        }
        Map<String, JsonObject> found = new LinkedHashMap<>();
        for (Object key : wanted) {
            JsonObject doc = key instanceof String id ? DocumentStore.live(bucket, id) : null;
            if (doc != null) {
                found.put((String) key, doc);
            }
        }
        return found;
    }

    private static int count(Expr e, String clause) {
        if (e == null) {
            return 0;
        }
        Object v = e.eval(new Env());
        if (!(v instanceof Number n) || n.doubleValue() < 0) {
            throw new QueryException(clause + " must be a non-negative number, not " + v);
        }
        return n.intValue();
    }

    /** The name a term or object member takes when it has no alias: the last field of a path. */
    private static String implicitName(Expr e) {
        return e instanceof Field f ? f.name() : e instanceof Ident i ? i.name() : null;
    }

    private static Object field(Object base, String name) {
        return base instanceof JsonObject o && o.containsKey(name) ? norm(o.getValue(name)) : MISSING;
    }

    private static Object norm(Object v) {
        return v instanceof Integer || v instanceof Short || v instanceof Byte ? (Object) ((Number) v).longValue()
                : v instanceof Float f ? num(f.doubleValue()) : v;
    }

    private static Object copy(Object v) {
        return v instanceof JsonObject o ? o.copy() : v instanceof JsonArray a ? a.copy() : v;
    }

    private static Object num(double d) {
        return d == Math.rint(d) && Math.abs(d) < 1e15 ? (Object) (long) d : d;
    }

    private static boolean isTrue(Object v) {
        return v instanceof Boolean b ? b
                : v instanceof Number n ? n.doubleValue() != 0
                : v instanceof String s ? !s.isEmpty()
                : v instanceof JsonArray a ? !a.isEmpty()
                : v instanceof JsonObject o && !o.isEmpty();
    }

    private static Object andValues(Object x, Object y) {
        if (x != MISSING && x != null && !isTrue(x) || y != MISSING && y != null && !isTrue(y)) {
            return false;
        }
        return x == MISSING || y == MISSING ? MISSING : x == null || y == null ? null : Boolean.TRUE;
    }

    private static Object compare(Object a, Object b, IntPredicate test) {
        if (a == MISSING || b == MISSING) {
            return MISSING;
        }
        return a == null || b == null ? null : test.test(collate(a, b));
    }

    private static int rank(Object v) {
        return v == MISSING ? 0 : v == null ? 1 : v instanceof Boolean ? 2 : v instanceof Number ? 3
                : v instanceof String ? 4 : v instanceof JsonArray ? 5 : 6;
    }

    /** N1QL's order: MISSING, null, false, true, numbers, strings, arrays, objects. */
    static int collate(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        switch (ra) {
            case 2:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 3:
                Number x = (Number) a;
                Number y = (Number) b;
                return x instanceof Long && y instanceof Long ? Long.compare(x.longValue(), y.longValue())
                        : Double.compare(x.doubleValue(), y.doubleValue());
            case 4:
                return ((String) a).compareTo((String) b);
            case 5:
                JsonArray l = (JsonArray) a;
                JsonArray r = (JsonArray) b;
                for (int i = 0; i < Math.min(l.size(), r.size()); i++) {
                    int c = collate(norm(l.getValue(i)), norm(r.getValue(i)));
                    if (c != 0) {
                        return c;
                    }
                }
                return Integer.compare(l.size(), r.size());
            case 6:
                JsonObject o = (JsonObject) a;
                JsonObject q = (JsonObject) b;
                return o.size() != q.size() ? Integer.compare(o.size(), q.size()) : o.encode().compareTo(q.encode());
            default:
                return 0;
        }
    }

    private static Object arith(char op, Object a, Object b) {
        if (a == MISSING || b == MISSING) {
            return MISSING;
        }
        if (!(a instanceof Number x) || !(b instanceof Number y)) {
            return null;
        }
        boolean whole = x instanceof Long && y instanceof Long;
        return switch (op) {
            case '+' -> whole ? (Object) (x.longValue() + y.longValue()) : num(x.doubleValue() + y.doubleValue());
            case '-' -> whole ? (Object) (x.longValue() - y.longValue()) : num(x.doubleValue() - y.doubleValue());
            case '*' -> whole ? (Object) (x.longValue() * y.longValue()) : num(x.doubleValue() * y.doubleValue());
            case '/' -> y.doubleValue() == 0 ? null : num(x.doubleValue() / y.doubleValue());
            default -> y.doubleValue() == 0 ? null : num(x.doubleValue() % y.doubleValue());
        };
    }

    private static Object like(Object v, Object pattern) {
        if (v == MISSING || pattern == MISSING) {
            return MISSING;
        }
        if (!(v instanceof String s) || !(pattern instanceof String pat)) {
            return null;
        }
        StringBuilder re = new StringBuilder("(?s)");
        for (int i = 0; i < pat.length(); i++) {
            char c = pat.charAt(i);
            if (c == '\\' && i + 1 < pat.length()) {
                re.append(Pattern.quote(String.valueOf(pat.charAt(++i))));
            } else {
                re.append(c == '%' ? ".*" : c == '_' ? "." : Pattern.quote(String.valueOf(c)));
            }
        }
        return s.matches(re.toString());
    }

    private static Object in(Object v, Object list) {
        if (v == MISSING || list == MISSING) {
            return MISSING;
        }
        if (v == null || !(list instanceof JsonArray a)) {
            return null;
        }
        for (int i = 0; i < a.size(); i++) {
            Object item = norm(a.getValue(i));
            if (item != null && rank(item) == rank(v) && collate(v, item) == 0) {
                return true;
            }
        }
        return false;
    }

    private static Object function(String fn, List<Object> a) {
        Object first = a.isEmpty() ? null : a.get(0);
        switch (fn) {
            case "NOW_MILLIS":
                return System.currentTimeMillis();
            case "IFMISSING":
                return a.stream().filter(v -> v != MISSING).findFirst().orElse(null);
            case "IFNULL":
                return a.stream().filter(v -> v != null).findFirst().orElse(null);
            case "IFMISSINGORNULL":
                return a.stream().filter(v -> v != MISSING && v != null).findFirst().orElse(null);
            default:
                break;
        }
        if (a.contains(MISSING)) {
            return MISSING;
        }
        switch (fn) {
            case "LOWER":
                return first instanceof String s ? s.toLowerCase() : null;
            case "UPPER":
                return first instanceof String s ? s.toUpperCase() : null;
            case "TOSTRING":
                return first instanceof Number n ? new BigDecimal(n.toString()).stripTrailingZeros().toPlainString()
                        : first == null ? null : first.toString();
            case "CEIL":
                return first instanceof Number x ? num(Math.ceil(x.doubleValue())) : null;
            case "CONTAINS":
                return first instanceof String s && a.get(1) instanceof String t ? (Object) s.contains(t) : null;
            case "ARRAY_APPEND":
                if (!(first instanceof JsonArray array)) {
                    return null;
                }
                JsonArray appended = array.copy();
                a.subList(1, a.size()).forEach(v -> appended.add(copy(v)));
                return appended;
            case "ARRAY_CONTAINS":
                return first instanceof JsonArray ? in(a.get(1), first) : null;
            case "ARRAY_LENGTH":
                return first instanceof JsonArray l ? (Object) (long) l.size() : null;
            case "DATE_DIFF_STR":
                return dateDiffDays(first, a.get(1), a.get(2));
            case "STR_TO_MILLIS":
                return first instanceof String s ? strToMillis(s.trim()) : null;
            default:
                if (!(first instanceof Number ms)) {
                    return null;
                }
                String shape = a.size() > 1 && a.get(1) instanceof String f ? f.replaceAll("\\d", "d") : "";
                String layout = switch (shape) {
                    case "dddd-dd-dd" -> "yyyy-MM-dd";
                    case "dddd-dd-dd dd:dd:dd" -> "yyyy-MM-dd HH:mm:ss";
                    case "dddd-dd-ddTdd:dd:dd" -> "yyyy-MM-dd'T'HH:mm:ss";
                    case "dd:dd:dd" -> "HH:mm:ss";
                    default -> "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";
                };
                return DateTimeFormatter.ofPattern(layout)
                        .format(Instant.ofEpochMilli(ms.longValue()).atZone(ZoneId.systemDefault()));
        }
    }

    /** DATE_DIFF_STR(date1, date2, 'day'): the calendar days from date2 to date1 in the local time zone. */
    private static Object dateDiffDays(Object date1, Object date2, Object part) {
        if (!"day".equals(part)) {
            throw new QueryException("DATE_DIFF_STR supports the part 'day' only, not " + part);
        }
        Object from = date2 instanceof String s ? strToMillis(s.trim()) : null;
        Object to = date1 instanceof String s ? strToMillis(s.trim()) : null;
        if (!(from instanceof Long f) || !(to instanceof Long t)) {
            return null;
        }
        ZoneId zone = ZoneId.systemDefault();
        return ChronoUnit.DAYS.between(Instant.ofEpochMilli(f).atZone(zone).toLocalDate(),
                Instant.ofEpochMilli(t).atZone(zone).toLocalDate());
    }

    private static Object strToMillis(String s) {
        String t = s.replaceFirst("^(\\d{4}-\\d\\d-\\d\\d) ", "$1T");
        try {
            return OffsetDateTime.parse(t).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            // not with an offset; try a local date-time, then a date
        }
        try {
            return LocalDateTime.parse(t).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            // not a local date-time
        }
        try {
            return LocalDate.parse(t).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
