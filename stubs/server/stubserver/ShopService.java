// Part of the stand-in servers (see StubServer): the shop web service's methods and the attendance
// service's, each computed from the data file. Field names are those of the app's com.lormenia.model.
package stubserver;

import com.google.gson.JsonArray;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;

import stubserver.StubServer.Data;
import stubserver.StubServer.Refusal;

import static stubserver.StubServer.data;
import static stubserver.StubServer.date;
import static stubserver.StubServer.day;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.r2;

final class ShopService {

    static final Map<String, Function<Map<String, String>, Object>> METHODS = Map.ofEntries(
            Map.entry("GetShopsFromIP", q -> shops(StubServer.user(q.get("UserName"), String.valueOf(q.get("UserPwd")), null).shops)),
            Map.entry("SaleReport", ShopService::saleReport),
            Map.entry("BrandWiseSaleReport", q -> grouped(q, "BrandDetails", "BrandName", l -> l.brand)),
            Map.entry("GrpSubGrpWiseSaleReport", q -> grouped(q, "GrpSubGrpDetails", "GrpSubGrpName", l -> l.group + " - " + l.sub)),
            Map.entry("SalesManWiseSaleReport", q -> grouped(q, "SalesManDetails", "SalesmanName", l -> l.bill.salesman)),
            Map.entry("ShopWiseSaleTargetMonthly", ShopService::monthly),
            Map.entry("GroupWiseSaleReport", ShopService::groupWise),
            Map.entry("GetAccountsForLedger", ShopService::accounts),
            Map.entry("CustomerLedger", ShopService::customerLedger),
            Map.entry("BrandList", q -> codeList(q, "BrandList", "BrandName", "BrandCode", s -> s.brand, data.brands)),
            Map.entry("GroupList", q -> codeList(q, "GroupList", "ItemGroupName", "ItemGroupCode", s -> s.group, data.itemGroups)),
            Map.entry("SubGroupList", q -> codeList(q, "SubGroupList", "ItemSubGroupName", "ItemSubGroupCode", s -> s.sub, data.subGroups)),
            Map.entry("StockReport", ShopService::stockReport));

    static final Map<String, Function<Map<String, String>, Object>> ATTENDANCE = Map.of(
            "GetShopsFromIP", q -> shops(StubServer.hrUser(q.get("UserName"), q.get("UserPwd"), null).shops),
            "AttendanceDetails", ShopService::attendance);

    private ShopService() {
    }

    /** One sold item line of a bill. */
    private record Line(Data.Bill bill, String brand, String group, String sub, double qty, double value) {
    }

    private static Object shops(List<String> codes) {
        List<Data.Shop> list = new ArrayList<>();
        codes.forEach(c -> list.add(data.shop(c)));
        Map<String, Object> m = ok();
        m.put("Shops", list);
        return m;
    }

    private static void checkGroup(String groupCode) {
        if (data.shops.stream().noneMatch(s -> s.GroupCode.equals(groupCode))) {
            throw new Refusal("Unknown group " + groupCode);
        }
    }

    /** The shop of ShopCode (or Csh), which must be in GroupCode and among UserName's shops. */
    private static Data.Shop shop(Map<String, String> q, String codeKey) {
        String code = q.get(codeKey);
        Data.Shop s = data.shop(String.valueOf(code));
        if (s == null || !s.GroupCode.equals(q.get("GroupCode"))) {
            throw new Refusal("Unknown shop " + code + " in group " + q.get("GroupCode"));
        }
        if (!StubServer.user(q.get("UserName"), null, null).shops.contains(s.ShopCode)) {
            throw new Refusal("Shop " + code + " is not assigned to user " + q.get("UserName"));
        }
        return s;
    }

    private static List<Line> lines(String shop, LocalDate from, LocalDate to) {
        List<Line> out = new ArrayList<>();
        for (Data.Bill b : data.bills) {
            LocalDate d = day(b.day);
            if (b.shop.equals(shop) && !d.isBefore(from) && !d.isAfter(to)) {
                for (JsonArray i : b.items) {
                    out.add(new Line(b, i.get(0).getAsString(), i.get(1).getAsString(), i.get(2).getAsString(),
                            i.get(3).getAsDouble(), i.get(4).getAsDouble()));
                }
            }
        }
        return out;
    }

    /** CashSale, CCSale, OtherSale, NetSaleQty, NetSaleValue of the lines. */
    private static Map<String, Object> totals(List<Line> lines, Map<String, Object> into) {
        double cash = 0, card = 0, other = 0, qty = 0, value = 0;
        for (Line l : lines) {
            qty += l.qty;
            value += l.value;
            switch (l.bill.pay) {
                case "cash": cash += l.value; break;
                case "card": card += l.value; break;
                default: other += l.value;
            }
        }
        into.put("CashSale", r2(cash));
        into.put("CCSale", r2(card));
        into.put("OtherSale", r2(other));
        into.put("NetSaleQty", r2(qty));
        into.put("NetSaleValue", r2(value));
        return into;
    }

    private static Object saleReport(Map<String, String> q) {
        Data.Shop s = shop(q, "ShopCode");
        LocalDate d = date(q.get("VDate"), "VDate");
        return totals(lines(s.ShopCode, d, d), ok());
    }

    /** The day's lines grouped by key, largest value first, with AvgPrice = value/qty, AvgBillprice = value/bills. */
    private static Object grouped(Map<String, String> q, String listName, String nameField, Function<Line, String> key) {
        Data.Shop s = shop(q, "ShopCode");
        LocalDate d = date(q.get("VDate"), "VDate");
        Map<String, double[]> sums = new TreeMap<>();
        Map<String, Set<String>> bills = new TreeMap<>();
        for (Line l : lines(s.ShopCode, d, d)) {
            double[] sum = sums.computeIfAbsent(key.apply(l), k -> new double[2]);
            sum[0] += l.qty;
            sum[1] += l.value;
            bills.computeIfAbsent(key.apply(l), k -> new HashSet<>()).add(l.bill.no);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        sums.forEach((name, sum) -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put(nameField, name);
            row.put("NetSaleQty", r2(sum[0]));
            row.put("NetSaleValue", r2(sum[1]));
            row.put("AvgPrice", r2(sum[1] / sum[0]));
            row.put("AvgBillprice", r2(sum[1] / bills.get(name).size()));
            rows.add(row);
        });
        rows.sort(Comparator.comparingDouble(r -> -(Double) r.get("NetSaleValue")));
        Map<String, Object> m = ok();
        m.put(listName, rows);
        return m;
    }

    /** One row per day from the 1st of VDate's month to VDate, the month's target and the sum achieved. */
    private static Object monthly(Map<String, String> q) {
        Data.Shop s = shop(q, "ShopCode");
        LocalDate d = date(q.get("VDate"), "VDate");
        List<Map<String, Object>> rows = new ArrayList<>();
        double achieved = 0;
        for (LocalDate x = d.withDayOfMonth(1); !x.isAfter(d); x = x.plusDays(1)) {
            Map<String, Object> row = totals(lines(s.ShopCode, x, x), new LinkedHashMap<>());
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("BillDate", x.format(StubServer.BILL_DATE));
            out.put("NetSaleQty", row.get("NetSaleQty"));
            out.put("NetSaleValue", row.get("NetSaleValue"));
            rows.add(out);
            achieved += (Double) row.get("NetSaleValue");
        }
        double target = 0;
        for (Data.Target t : data.targets) {
            if (t.shop.equals(s.ShopCode) && t.month == StubServer.monthsFromToday(d)) {
                target = t.target;
            }
        }
        Map<String, Object> m = ok();
        m.put("DateWiseDetails", rows);
        m.put("MonthlyTarget", target);
        m.put("TargetAchieved", r2(achieved));
        return m;
    }

    private static Object groupWise(Map<String, String> q) {
        Data.User u = StubServer.user(q.get("UserName"), null, null);
        LocalDate d = date(q.get("VDate"), "VDate");
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Line> all = new ArrayList<>();
        for (String code : u.shops) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ShopName", data.shop(code).ShopName);
            List<Line> lines = lines(code, d, d);
            rows.add(totals(lines, row));
            all.addAll(lines);
        }
        Map<String, Object> total = new LinkedHashMap<>();
        total.put("ShopName", "Total");
        Map<String, Object> m = ok();
        m.put("SaleGrpReport", rows);
        m.put("TotalReport", totals(all, total));
        return m;
    }

    // ---- ledgers: Balance = opening + debits - credits (positive = debit balance) ----

    private static double balance(Data.Account a, LocalDate before) {
        double b = a.opening;
        for (JsonArray v : a.vouchers) {
            if (day(v.get(0).getAsInt()).isBefore(before)) {
                b += v.get(3).getAsDouble() - v.get(4).getAsDouble();
            }
        }
        return b;
    }

    private static Object accounts(Map<String, String> q) {
        StubServer.user(q.get("UserName"), null, null);
        checkGroup(q.get("GroupCode"));
        String part = q.getOrDefault("ActName", "").trim().toLowerCase();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Data.Account a : data.accounts) {
            if (a.group.equals(q.get("GroupCode")) && a.name.toLowerCase().contains(part)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("ActCode", a.code);
                row.put("AccountName", a.name);
                row.put("AccountType", a.type);
                row.put("Balance", r2(balance(a, day(1))));
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing(r -> (String) r.get("AccountName")));
        Map<String, Object> m = ok();
        m.put("AccountsDetails", rows);
        return m;
    }

    /**
     * Opening Balance, each voucher of the range with the running balance, "TOTAL Rs.", Closing Balance;
     * no rows when there is neither a balance nor a voucher.
     */
    private static Object customerLedger(Map<String, String> q) {
        Data.Account a = null;
        for (Data.Account x : data.accounts) {
            if (String.valueOf(x.code).equals(q.get("actcode")) && x.group.equals(q.get("GroupCode"))) {
                a = x;
            }
        }
        if (a == null) {
            throw new Refusal("Unknown account " + q.get("actcode") + " in group " + q.get("GroupCode"));
        }
        LocalDate from = date(q.get("sdate"), "sdate");
        LocalDate to = date(q.get("edate"), "edate");
        if (from.isAfter(to)) {
            throw new Refusal("From date is after To date");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        double bal = balance(a, from);
        double dr = Math.max(bal, 0), cr = Math.max(-bal, 0);
        rows.add(ledRow(a, from.format(StubServer.LEDGER_DATE), "", "Opening Balance", dr, cr, bal));
        List<JsonArray> vouchers = new ArrayList<>(a.vouchers);
        vouchers.sort(Comparator.comparingInt(v -> v.get(0).getAsInt()));
        for (JsonArray v : vouchers) {
            LocalDate d = day(v.get(0).getAsInt());
            if (!d.isBefore(from) && !d.isAfter(to)) {
                double vdr = v.get(3).getAsDouble(), vcr = v.get(4).getAsDouble();
                bal += vdr - vcr;
                dr += vdr;
                cr += vcr;
                rows.add(ledRow(a, d.format(StubServer.LEDGER_DATE), v.get(1).getAsString(), v.get(2).getAsString(), vdr, vcr, bal));
            }
        }
        if (rows.size() == 1 && bal == 0) {
            rows.clear(); // nothing to state: no balance and no voucher in the range
        } else {
            rows.add(ledRow(a, "", "", "TOTAL Rs.", dr, cr, bal));
            rows.add(ledRow(a, to.format(StubServer.LEDGER_DATE), "", "Closing Balance", 0, 0, bal));
        }
        Map<String, Object> m = ok();
        m.put("LedDetails", rows);
        return m;
    }

    private static Map<String, Object> ledRow(Data.Account a, String date, String billNo, String narration,
                                              double dr, double cr, double balance) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("ActCode", a.code);
        row.put("CompanyName", a.company);
        row.put("BillDate", date);
        row.put("BillNum", billNo);
        row.put("Narration", narration);
        row.put("DrAmount", r2(dr));
        row.put("CrAmount", r2(cr));
        row.put("Amount", r2(Math.abs(dr - cr)));
        row.put("CrDr", dr >= cr ? "Dr" : "Cr");
        row.put("Balance", r2(balance));
        return row;
    }

    // ---- stock ----

    private static boolean matches(String code, Map<String, Integer> codes, String name) {
        return code == null || code.isEmpty() || code.equals("0") || code.equals(String.valueOf(codes.get(name)));
    }

    /** Stock lines of the group's shops (or of one shop) that match the brand / item group / sub-group codes. */
    private static List<Data.Stock> stock(Map<String, String> q, String shop) {
        List<Data.Stock> out = new ArrayList<>();
        for (Data.Stock s : data.stock) {
            if ((shop == null ? data.shop(s.shop).GroupCode.equals(q.get("GroupCode")) : s.shop.equals(shop))
                    && matches(q.get("BrandCode"), data.brands, s.brand)
                    && matches(q.get("ItemGroupCode"), data.itemGroups, s.group)
                    && matches(q.get("ItemSubGroupCode"), data.subGroups, s.sub)) {
                out.add(s);
            }
        }
        return out;
    }

    private static Object codeList(Map<String, String> q, String listName, String nameField, String codeField,
                                   Function<Data.Stock, String> name, Map<String, Integer> codes) {
        checkGroup(q.get("GroupCode"));
        Map<String, Integer> found = new TreeMap<>();
        stock(q, null).forEach(s -> found.put(name.apply(s), codes.get(name.apply(s))));
        if (found.isEmpty()) {
            throw new Refusal("No " + nameField.replace("Name", "") + " found in stock");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        found.forEach((n, c) -> rows.add(Map.of(nameField, n, codeField, c)));
        Map<String, Object> m = ok();
        m.put(listName, rows);
        return m;
    }

    /** Per brand / item group / sub-group of shop Csh: opening before VDateFrom, in and out within the range, closing; then TOTAL. */
    private static Object stockReport(Map<String, String> q) {
        Data.Shop shop = shop(q, "Csh");
        LocalDate from = date(q.get("VDateFrom"), "VDateFrom");
        LocalDate to = date(q.get("VDateTo"), "VDateTo");
        if (from.isAfter(to)) {
            throw new Refusal("From date is after To date");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        double[] total = new double[8];
        for (Data.Stock s : stock(q, shop.ShopCode)) {
            double[] f = {s.openQty, s.openValue, 0, 0, 0, 0, 0, 0};
            for (JsonArray mv : s.moves) {
                LocalDate d = day(mv.get(0).getAsInt());
                double qty = mv.get(1).getAsDouble(), value = mv.get(2).getAsDouble();
                if (d.isBefore(from)) {
                    f[0] += qty;
                    f[1] += value;
                } else if (!d.isAfter(to)) {
                    int at = qty >= 0 ? 2 : 4;
                    f[at] += Math.abs(qty);
                    f[at + 1] += Math.abs(value);
                }
            }
            f[6] = f[0] + f[2] - f[4];
            f[7] = f[1] + f[3] - f[5];
            if (f[0] != 0 || f[2] != 0 || f[4] != 0) {
                rows.add(stockRow(s.brand, s.group, s.sub, f));
                for (int i = 0; i < 8; i++) {
                    total[i] += f[i];
                }
            }
        }
        if (rows.isEmpty()) {
            throw new Refusal("No stock found for " + shop.ShopName + " with these filters");
        }
        rows.add(stockRow("TOTAL", "", "", total));
        Map<String, Object> m = ok();
        m.put("StkRpt", rows);
        return m;
    }

    private static Map<String, Object> stockRow(String brand, String group, String sub, double[] f) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("BrandName", brand);
        row.put("ItemGroupName", group);
        row.put("ItemSubGroupName", sub);
        String[] names = {"OpeningQty", "OpeningValue", "NetInQty", "NetInValue", "NetOutQty", "NetOutValue", "ClosingQty", "ClosingValue"};
        for (int i = 0; i < 8; i++) {
            row.put(names[i], r2(f[i]));
        }
        return row;
    }

    // ---- attendance ----

    /** outputtype "false": ChartData, the staff count per status; "true": Output, the staff of status vv. */
    private static Object attendance(Map<String, String> q) {
        Data.HrUser u = StubServer.hrUser(q.get("username"), q.get("userpwd"), null);
        String shop = q.get("CurC_Sh");
        if (!u.shops.contains(shop)) {
            throw new Refusal("Shop " + shop + " is not assigned to HR user " + u.username);
        }
        LocalDate d = date(q.get("curdate"), "curdate");
        String when = d.format(StubServer.LEDGER_DATE);
        List<Data.Attendance> rows = new ArrayList<>();
        for (Data.Attendance a : data.attendance) {
            if (a.shop.equals(shop) && day(a.day).equals(d)) {
                rows.add(a);
            }
        }
        Map<String, Object> m = ok();
        if (!"true".equalsIgnoreCase(q.get("outputtype"))) {
            if (rows.isEmpty()) {
                throw new Refusal("No attendance for " + data.shop(shop).ShopName + " on " + when);
            }
            List<Map<String, Object>> chart = new ArrayList<>();
            for (String status : StubServer.STATUSES) {
                chart.add(Map.of("OText", status, "OValue", rows.stream().filter(a -> a.status.equals(status)).count()));
            }
            m.put("ChartData", chart);
            return m;
        }
        int vv = "1".equals(q.get("vv")) ? 0 : "2".equals(q.get("vv")) ? 1 : "3".equals(q.get("vv")) ? 2 : 3;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Data.Attendance a : rows) {
            if (a.status.equals(StubServer.STATUSES[vv])) {
                out.add(Map.of("EmpName", a.emp, "InTime", a.in, "OutTime", a.out));
            }
        }
        if (out.isEmpty()) {
            throw new Refusal("No staff with status " + StubServer.STATUSES[vv] + " on " + when);
        }
        m.put("Output", out);
        return m;
    }
}
